/*
 * Scores how far the Moon's ecliptic position lies from the longitude given by moonLongitude, as 8
 * degrees minus that separation, so it falls through zero when the separation reaches 8 degrees.
 */
package app.hijri.astro;

import app.common.math.numeric.MathUtil;

public class CrescentVisibility extends AngularFunction {
	public double evaluate(double T) {
		// 8 degrees minus the angular distance between the two positions
		double s = LunarEphemeris.moonLongitude(T - 1.5818693436763253e-07);
		double[] r = LunarEphemeris.moonEclipticPosition(T);

		double X = r[0] - s;
		// Wraps the longitude difference into [-pi, pi); for example, 3pi/2 becomes frac(1.25)·2pi
		// − pi = −pi/2.
		X = MathUtil.frac((X + 3.141592653589793) / 6.283185307179586) * 6.283185307179586 - 3.141592653589793;
		double D = Math.sqrt(r[1] * r[1] + X * X);

		double l = 0.13962634015954636 // (8 degrees)
				- D;

		return l;
	}
}
