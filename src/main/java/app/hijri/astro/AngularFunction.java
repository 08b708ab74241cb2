package app.hijri.astro;

/**
 * A function of T in Julian centuries from J2000, passed to MathUtil.findRoot.
 */
public abstract class AngularFunction {
	public abstract double evaluate(double T); // evaluate the function at T
}
