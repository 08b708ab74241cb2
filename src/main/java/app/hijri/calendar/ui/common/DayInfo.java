package app.hijri.calendar.ui.common;

/**
 * One cell of a month grid. A blank cell before the first day has inMonth false.
 */
public class DayInfo {
    public String weekdayName;
    /** A special day, the Gregorian month on its 1st, "Today", or "". */
    public String specialDay;
    public int hijriDay;
    public int hijriMonth;
    public int gregorianDay;
    public int gregorianMonth;
    public boolean inMonth;
}
