package app.hijri.astro;

public class NormalizedAngleFunction extends AngularFunction {

	// Difference of the two ecliptic longitudes, normalized to the -pi - pi
	// interval.
	public double evaluate(double T) {
		double s = LunarEphemeris.moonLongitude(T - 1.5818693436763253e-07);
		double[] r = LunarEphemeris.moonEclipticPosition(T);

		double mLon = r[0];
		double mLat = r[1];

		// Wraps the difference into [-pi, pi): a difference of 3*pi/2 gives 1.25 turns, keeps
		// 0.25, and ends as -pi/2.
		mLon -= s;
		mLon += 3.141592653589793;
		mLon /= 6.283185307179586;

		// keep the fractional part
		mLon -= Math.floor(mLon);
		mLon *= 6.283185307179586;

		mLon -= 3.141592653589793;

		// Rises through zero where the two longitudes meet.
		return mLon;
	}
}
