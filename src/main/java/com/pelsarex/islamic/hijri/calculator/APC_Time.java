package com.pelsarex.islamic.hijri.calculator;

import java.util.Calendar;

public class APC_Time {

	/**
	 * Converts a calendar date and time to the Modified Julian Date.
	 */
	public static double Mjd(int Year, int Month, int Day, int Hour, int Min,
			double Sec) {
		int AuxYear;
		long MjdMidnight; // Modified Julian Date at midnight = JD(day,0,0,0)-2400000.5
		double FracOfDay; // Fraction of day from midnight in hours, minutes and seconds

		// January and February count as months 13 and 14 of the previous year, so the leap day
		// falls at the end of the counting year and the 30.6001*(Month+1) term gives the right day
		// offsets.
		if (Month<=2) {
			Month=Month+12; 
			Year=Year-1;
		}
		// Dates up to 1582-10-04 (packed as 15821004) use the Julian leap rule; later dates use
		// the Gregorian rule. The packed value uses the shifted month, so January 1583 becomes
		// 15821301.
		if ( 10000L*Year + 100L*Month + Day <= 15821004L) {
			AuxYear = (Year+4716)/4-2-1179; // periods of 4 years (Julian Epoch)
		}
		else {
			AuxYear = Year/400 - Year/100 + Year/4;  // periods of 400 years (Gregorian Epoch)
		}
		MjdMidnight = 365L*Year - 679004L + AuxYear +
				(int) (30.6001*(Month+1)) + Day;

		FracOfDay = APC_Math.Ddd(Hour, Min, Sec)/24.0;

		return MjdMidnight+ FracOfDay;
	}

	/**
	 * Converts a Modified Julian Date to a calendar date and time.
	 */
	public static Calendar CalDat(double Mjd) {
		long Year;
		int Month, Day, Minute, Hour;
		long Jd;
		long AuxYear, JuliB, JuliMonth, DayFrom1Jan, Alpha;
		double FracOfDay, aux;
		Calendar cal = Calendar.getInstance();

		// The Julian Day Number
		Jd = (long) (2400001.0+Mjd);

		// Applies the Gregorian century correction only past the same reform boundary used in Mjd.
		if (Jd < 2299161) {
			JuliB = Jd + 1524;
		} else {
			Alpha = (long) ((Jd - 1867216.25) / 36524.25);
			JuliB = Jd + Alpha - Alpha/4 + 1525;
		}
		AuxYear = (long) ((JuliB - 122.1) / 365.25);
		DayFrom1Jan = (long) (JuliB - (365*AuxYear+AuxYear/4));
		JuliMonth = (long) (DayFrom1Jan / 30.6001);
		Day = (int) (DayFrom1Jan - (int) (30.6001*JuliMonth));
		Month = (int) (JuliMonth-1-12*(JuliMonth/14));
		Year= (int) (AuxYear-4715-(7+Month)/10);

		// -- Convert Fraction of day to time				
		FracOfDay = Mjd - Math.floor(Mjd);
		aux = FracOfDay*24.0;
		Minute =(int) Math.round(((aux - (int)aux) * 60.0));
		Hour = (int) aux;

		cal.set(Calendar.YEAR, (int) Year);
		// Calendar.MONTH is zero-based, while Month here is 1 to 12.
		cal.set(Calendar.MONTH, (Month-1));
		cal.set(Calendar.DATE, (Day));
		cal.set(Calendar.HOUR_OF_DAY, (Hour));
		cal.set(Calendar.MINUTE, (Minute));
		return cal;
	}

}
