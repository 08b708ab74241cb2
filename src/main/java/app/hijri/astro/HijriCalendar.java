package app.hijri.astro;

import java.util.Calendar;

import app.common.math.numeric.MathUtil;

public class HijriCalendar {
	public double julianDay;
	public int dayOfMonth;
	public int hijriMonth;
	public int hijriYear;
	public Calendar calendar;

	public int lunarMonth;
	public double newMoonJd;
	public double secondMoonJd;
	public boolean[] newMoonFound;

	public String[] monthNames = {
			"MUHARRAM",
			"SAFAR",
			"REBIULAVVAL",
			"REBIULAHIR",
			"JAMIZIALAVVAL",
			"JAMIZIALAHIR",
			"RAJAB",
			"SHABAN",
			"RAMADHAN",
			"SHAVVAL",
			"ZILKADE",
			"ZILHICCE"
	};

	/**
	 * Takes year, month 1-12 and day. Dates before the 1582 switch are read as Julian calendar
	 * dates.
	 */
	public HijriCalendar(int year, int month, int day) {
		// classic algorithm for calculating the modified julian date
		if (month <= 2) {
			year -= 1;
			month += 12;
		}

		long a = year;
		long c = day;
		long b;

		// Packs the shifted date as yyyymmdd so it can be compared with the calendar switch as one
		// number.
		if (month * 100L + 10000L * a + c <= 15821004L) {
			// belonging to Julian calendar
			year += 4716;
			b = year / 4 - 2 - 1179;
		} else {
			// belonging to Gregorian calendar
			int A = year / 400 - year / 100;
			// A is year/400 - year/100, so b adds the Gregorian leap days and drops the skipped
			// century leap days.
			b = year / 4 + A;
		}

		double fraction = 0;
		double juldat;
		// Modified Julian date at midnight. The time terms are always zero, so juldat is whole.
		juldat = (fraction / 3600.0 + (0 / 60.0 + 0)) * 1.0 / 24.0
				+ (365 * a - 679004 + b + (int) (30.6001 * (1 + month)) + c);

		// store julian day in the object
		julianDay = juldat;

		// Fields not set below, such as seconds and milliseconds, keep the current time from
		// getInstance.
		Calendar gCalendar = Calendar.getInstance();

		// convert the julian day back to calendar fields
		long jdInt = (long) (2400001.0 + juldat);
		long offset;
		// 2299161 is the first Gregorian day number.
		if (jdInt < 2299161) {
			// old calendar
			offset = 1524;
		} else {
			// new calendar
			long centuries = (long) ((jdInt - 1867216.25) / 36524.25);
			jdInt = jdInt + centuries - centuries / 4;
			offset = 1525;
		}
		long shiftedDays = jdInt + offset;
		long years = (long) ((shiftedDays - 122.1) / 365.25);
		long daysInYear = shiftedDays - (years / 4 + 365 * years);
		long months = (long) (daysInYear / 30.6001);
		int gMonth = (int) (months - 1 - months / 14 * 12);
		int gYear = (int) (years - 4715 - (gMonth + 7) / 10);
		int gDay = (int) (daysInYear - (int) (months * 30.6001));

		// calculate hours and minutes from fraction
		int hours = (int) ((juldat - Math.floor(juldat)) * 24);
		double hd = hours;
		int minutes = (int) Math.round((((juldat - Math.floor(juldat)) * 24) - hd) * 60);

		gCalendar.set(Calendar.YEAR, gYear);
		// Java months start from 0, while our
		// algorithm gives months from 1 to 12
		gCalendar.set(Calendar.MONTH, gMonth - 1);
		gCalendar.set(Calendar.DAY_OF_MONTH, gDay);
		gCalendar.set(Calendar.HOUR_OF_DAY, hours);
		gCalendar.set(Calendar.MINUTE, minutes);

		// store the Gregorian date
		calendar = gCalendar;

		// calculate the time in Julian centuries from 2000
		double T = (julianDay - 51544.5) / 36525;
		double dT = 0.0001916495550992471; // one week in Julian centuries

		double b1 = T;
		double a1 = T - dT;

		newMoonFound = new boolean[1];
		newMoonFound[0] = false;

		NormalizedAngleFunction mapping = new NormalizedAngleFunction();

		// step back a week at a time until the function rises through zero
		// between a1 and b1
		double fb = mapping.evaluate(b1);
		double fa = mapping.evaluate(a1);
		double fc;
		// Continues while both values share a sign or the function falls between a1 and b1. This
		// skips the jump from +pi to -pi and stops only on a rising crossing.
		for (; fa * fb > 0.0 || fb < fa; fb = fa, fa = fc) {
			double c1 = a1 - dT;
			fc = mapping.evaluate(c1);
			b1 = a1;
			a1 = c1;
		}

		double newMoon = MathUtil.findRoot(mapping, a1, b1, 9.506426344208685e-09, newMoonFound);
		newMoonJd = 36525 * newMoon + 51544.5;

		// count lunations from the reference epoch
		lunarMonth = (int) Math.floor((newMoonJd + 7 - 23435.90347) / 29.530588861) + 1;
		// Worked example: lunarMonth 8 gives month 1 of 1342, and lunarMonth 19 gives month 12 of
		// 1342.
		hijriYear = (lunarMonth + 4) / 12 + 1341;
		hijriMonth = (lunarMonth + 4) % 12 + 1;
		// Before lunarMonth -4 (1922) the division truncates toward zero, so the month wraps to the
		// previous year here.
		if (hijriMonth < 1) {
			hijriMonth += 12;
			--hijriYear;
		}

		if (newMoonFound[0]) {
			// search for the crescent within three days after the new moon
			double d1 = MathUtil.findRoot(
					new CrescentVisibility(),
					newMoon,
					newMoon + 8.213552361396303e-05,
					9.506426344208685e-09,
					newMoonFound);

			d1 = 36525 * d1 + 51544.5;
			secondMoonJd = d1;
		}

		long dayBigInt = Math.round(secondMoonJd + 0.279166666666667);
		// If julianDay equals dayBigInt, this is day 1.
		dayOfMonth = (int) (julianDay - dayBigInt + 1);
		// Day 0 is the day before day 1, so it becomes day 30 of the previous month, and month 0
		// wraps to 12 of the previous year.
		if (dayOfMonth == 0) {
			dayOfMonth = 30;
			--hijriMonth;
			if (hijriMonth == 0) {
				hijriMonth = 12;
				--hijriYear;
			}
		}
	}

	/**
	 * The Gregorian year in which Hijri year hijriYear begins, from the mean Hijri year of
	 * 354.36667 days after 1 Muharram 1 (Julian day 1948439.5), taken a few days early so that a
	 * year beginning at the turn of a Gregorian year counts from the one before.
	 */
	public static int gregorianYearOfStart(int hijriYear) {
		double julianDay = 1948439.5 + (hijriYear - 1) * 354.36667;
		return (int) Math.floor(2000 + (julianDay - 2451544.5) / 365.2425 - 0.01);
	}

	// Strings
	public String getMonthName() {
		// hijriMonth must be 1-12, or the array index throws.
		return monthNames[hijriMonth - 1];
	}

	public String getWeekdayName() {
		String[] weekDays = {
				"SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY",
				"THURSDAY", "FRIDAY", "SATURDAY"
		};
		// DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives the array index.
		return weekDays[calendar.get(Calendar.DAY_OF_WEEK) - 1];
	}

	/**
	 * Returns an empty string when no day matches. Labels carry trailing spaces of differing
	 * lengths.
	 */
	public String getSpecialDay() {
		String special = "";
		switch (hijriMonth) {
			case 1:
				if (dayOfMonth == 1)
					special += "NEWYEAR         ";
				else if (dayOfMonth == 10)
					special += "ASHURA           ";
				break;
			case 3:
				if (dayOfMonth == 11)
					special += "MAWLID          ";
				break;
			// 7: raghaib,  mirac, holymonths
			// 8: baraat
			// 9: qadr
			// 10: eidulfitr;
			// 12: eidiladha, arefe
			case 7:
				if (dayOfMonth == 1 && hijriMonth == 7)
					special = "HOLYMONTHS";

				// Month 7 uses plain assignment, so a later match overwrites an earlier one.
				if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY
						&& dayOfMonth <= 7)
					special = "RAGHAIB          ";

				if (dayOfMonth == 27)
					special = "MERAC            ";
				break;
			case 8:
				if (dayOfMonth == 15)
					special += "BARAAT           ";
				break;
			case 9:
				if (dayOfMonth == 27)
					special += "QADR               ";
				break;
			case 10:
				if (dayOfMonth == 1)
					special += "EID-Ul-FITR      ";
				break;
			case 12:
				if (dayOfMonth == 9)
					special += "AREFE             ";
				if (dayOfMonth == 10)
					special += "EID-Ul-ADHA  ";
				break;
		}
		return special;
	}

	public String formatDate() {
		// day, month name and year
		return dayOfMonth + " " + getMonthName() + " " + hijriYear;
	}
}
