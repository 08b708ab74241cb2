package app.hijri.astro;

import static java.lang.Math.sin;

import app.common.math.numeric.MathUtil;

// Simplified series for ecliptic coordinates, results in radians
public class LunarEphemeris {
	/**
	 * r[0] is the longitude and r[1] the latitude, both in radians.
	 */
	public static double[] moonEclipticPosition(double T) // compute ecliptic
															// position of the
															// Moon
	{
		double[] r = new double[2];

		// compute parameters
		double Lm = MathUtil.frac(0.606433 + 1336.855225 * T); // the Moon's
		// mean
		// longitude
		double l = MathUtil.frac(0.374897 + 1325.55241 * T)
				* 6.283185307179586; // the Moon's mean
		// anomaly
		double lm = MathUtil.frac(0.993133 + 99.997361 * T)
				* 6.283185307179586; // the Sun's mean
		// anomaly
		double D = MathUtil.frac(0.827361 + 1236.853086 * T)
				* 6.283185307179586; // mean elongation
		double s = MathUtil.frac(0.259086 + 1342.227825 * T)
				* 6.283185307179586; // Moon's
		// argument
		// of
		// latitude
		double Loml = 22640 * sin(l) - 4586 * sin(l - 2 * D) + 2370 * sin(2 * D)
				+ 769 * sin(2 * l) - 668 * sin(lm) - 412 * sin(2 * s) - 212
				* sin(2 * l - 2 * D);
		Loml = Loml - 206 * sin(l + lm - 2 * D) + 192 * sin(l + 2 * D) - 165
				* sin(lm - 2 * D) - 125 * sin(D) - 110 * sin(l + lm) + 148
				* sin(l - lm) - 55 * sin(2 * s - 2 * D);
		// 1296000 arcseconds make one turn (360 * 3600), so Loml / 1296000 is in turns.
		r[0] = MathUtil.frac(Lm + Loml / 1296000) * 6.283185307179586;

		// 206264.806 arcseconds make one radian, so the arcsecond terms are converted before s,
		// which is already in radians, is added.
		double B = (541 * sin(lm) + (412 * sin(2 * s) + Loml)) / 206264.80624709636 + s;

		// Reused in the latitude terms below. Loml is overwritten here and no longer holds the
		// longitude series.
		double sD = s - 2 * D;
		Loml = -526 * sin(sD) + 44 * sin(l + sD) - 31 * sin(-l + sD)
				- 23 * sin(lm + sD) + 11 * sin(-lm + sD) - 25
				* sin(-2 * l + s) + 21 * sin(-l + s);
		r[1] = (18520 * sin(B) + Loml) / 206264.80624709636;
		return r;
	}

	/**
	 * Returns an ecliptic longitude in radians, built from the Sun's mean anomaly series.
	 */
	public static double moonLongitude(double T)
	{
		// compute parameters
		double lm = MathUtil.frac(0.993133 + 99.997361 * T)
				* 6.283185307179586; // the Sun's mean
		// anomaly
		double Loml = 6893 * sin(lm) + 72 * sin(2 * lm) + 6191.2 * T;
		// lm / 2pi turns the angle back into turns, so every term adds in turns before one scaling
		// to radians.
		double l = MathUtil.frac(0.7859453 + lm / 6.283185307179586 + Loml / 1296000) * 6.283185307179586; // true
		// longitude
		return l;
	}
}
