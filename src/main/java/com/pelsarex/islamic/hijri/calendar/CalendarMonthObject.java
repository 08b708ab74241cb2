/*
 * Holds the data for one calendar grid cell: a Hijri day, month and year beside a Gregorian day,
 * month and year, plus a weekday number, month name, day name and speciality text. Each field is
 * written and read only through its own setter and getter, with no checks. The dataset flag tells
 * the grid adapter whether the cell is drawn as a date.
 */
package com.pelsarex.islamic.hijri.calendar;

public class CalendarMonthObject {
	int hijri_day;
	int hijri_month;
	int georg_month;
	int georg_year;
	int georg_day;
	int hijri_year;
	int day;
	/**
	 * Starts null; the grid adapter calls equals on it for every cell it draws as a date, so such
	 * cells need a value set.
	 */
	String speciality;
	String geor_month_name;
	String dayName;
	/**
	 * Starts false, so a new object is drawn as an empty cell until setdataset(true) is called.
	 */
	boolean dataset;

	public CalendarMonthObject() {
	}

	public void setdataset(boolean da) {
		this.dataset = da;
	}

	public boolean getdataset() {
		return this.dataset;
	}

	public void sethijriDay(int x) {
		this.hijri_day = x;
	}

	public void sethijriMonth(int x) {
		this.hijri_month = x;
	}

	public void sethijriYear(int x) {
		this.hijri_year = x;
	}

	public void setgeorgianDay(int x) {
		this.georg_day = x;
	}

	public void setgeorgianMonth(int x) {
		this.georg_month = x;
	}

	public void setgeorgianYear(int x) {
		this.georg_year = x;
	}

	public void setDaynWeek(int x) {
		this.day = x;
	}

	public int getHijriDay() {
		return hijri_day;
	}

	public int getHijriMonth() {
		return hijri_month;
	}

	public int getHijriYear() {
		return hijri_year;
	}

	public int getGeorgDay() {
		return georg_day;
	}

	public int getGeorMonth() {
		return georg_month;
	}

	public int getGeorYear() {
		return georg_year;
	}

	public int getDayNWeek() {
		return day;
	}

	public void setSpeciality(String spec) {
		this.speciality = spec;
	}

	public String getSpeciality() {
		return speciality;
	}

	public void setMonthName(String spec) {
		this.geor_month_name = spec;
	}

	public String getMonthName() {
		return geor_month_name;
	}

	public void setDayName(String spec) {
		this.dayName = spec;
	}

	public String getDayName() {
		return dayName;
	}
}
