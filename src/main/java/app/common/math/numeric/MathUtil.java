package app.common.math.numeric;

import app.hijri.astro.AngularFunction;

public class MathUtil {

	/**
	 * The fractional part: x minus its floor, so frac(-0.25) is 0.75.
	 */
	public static double frac(double x) {
		return x - Math.floor(x);
	}

	/**
	 * Bisection for the root of f between a and b, to within tol. found[0] tells whether f
	 * changes sign between a and b; where it does not, the result is NaN.
	 */
	public static double findRoot(AngularFunction f, double a, double b, double tol, boolean[] found) {
		double fa = f.evaluate(a);
		double fb = f.evaluate(b);
		found[0] = fa * fb <= 0.0;
		if (!found[0]) {
			return Double.NaN;
		}
		while (Math.abs(b - a) > tol && fa != 0.0) {
			double m = (a + b) / 2;
			double fm = f.evaluate(m);
			if (fa * fm <= 0.0) {
				b = m;
			} else {
				a = m;
				fa = fm;
			}
		}
		return fa == 0.0 ? a : (a + b) / 2;
	}
}
