package com.pelsarex.islamic.hijri.calculator;

/**
 * The angle coefficients are in revolutions, so each argument is multiplied by TWO_PI to get
 * radians.
 */
public class EclipticPosition { 

	/**
	 * The method to calculate the sun Longitude
	 */
	static double getMiniSunLongitude(double T){
		double TWO_PI = 6.283185307179586;
		double SunLong;
		double M, Lambda;
		{ // Sun
			M = TWO_PI * APC_Math.Frac(0.993133 + 99.997361*T);
			// The perturbation sum is in arcseconds; dividing by 1296.0e3 (360*3600 arcseconds per
			// circle) turns it into revolutions before adding it to the base longitude.
			Lambda = TWO_PI * APC_Math.Frac( 0.7859453 + M/TWO_PI + 
					(6893.0*Math.sin(M) + 72.0*Math.sin(2.0*M)+ 6191.2*T)/ 1296.0e3 );
			SunLong = Lambda;
		}
		return SunLong;
	}

	/**
	 * This method is to calculate the moon longitude and latitude (in radians)
	 */
	static double[] getMiniMoon(double T){
		double TWO_PI = 6.283185307179586;
		double Arcs = 206264.80624709636; // arcseconds per radian
		double MoonLong;
		double MoonLat;
		double lm, ls , 
		d, 
		F; // arguments of the Moon
		double dL; // perturbations in longitude, in arcseconds
		double S, H, N; // for latitude
		double L0, Lm, B;
		double val[] = new double[2];
		// lm, ls, d and F are in radians, while L0 stays in revolutions until MoonLong is formed.
		lm = TWO_PI * APC_Math.Frac(0.374897 + 1325.552410*T);
		ls = TWO_PI * APC_Math.Frac(0.993133 + 	 99.997361*T);
		d  = TWO_PI * APC_Math.Frac(0.827361 + 1236.853086*T);
		F  = TWO_PI * APC_Math.Frac(0.259086 + 1342.227825*T);
		L0 = APC_Math.Frac(0.606433 + 1336.855225*T);
		dL = 22640*Math.sin(lm) - 4586*Math.sin(lm-2*d)
				+ 2370*Math.sin(2*d) + 769*Math.sin(2*lm) - 668*Math.sin(ls)
				- 412*Math.sin(2*F) - 212*Math.sin(2*lm-2*d)- 206*Math.sin(lm+ls-2*d)
				+ 192*Math.sin(2*d+lm) - 165*Math.sin(ls-2*d) - 125*Math.sin(d) 
				- 110*Math.sin(lm+ls) + 148*Math.sin(lm-ls) - 55*Math.sin(2*F-2*d);
		Lm = APC_Math.Frac(L0+ dL/1296.0e3);

		MoonLong = TWO_PI*Lm;

		// Lat  
		S  = F  + (  412*Math.sin(2*F) + dL + 541*Math.sin(ls) ) / Arcs; 
		H  = F - 2*d;
		N  = -526*Math.sin(H) + 44*Math.sin(lm+H) - 31*Math.sin(-lm+H)
				-23*Math.sin(ls+H) + 11*Math.sin(-ls+H) - 25*Math.sin(-2*lm+F)
				+ 21*Math.sin(-lm+F);
		// Arcs turns arcseconds into radians; for example, the 18520" main term is about 0.0898
		// rad, or 5.14 degrees.
		B = (18520.0*Math.sin(S) + N) / Arcs; // in radians

		MoonLat = B;

		// Index 0 holds the longitude and index 1 the latitude, and callers rely on this order.
		val[0]= MoonLong;
		val[1]= MoonLat;
		

		return val;
	}

}
