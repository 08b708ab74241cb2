/*
 * Checks that HijriCalendar turns a Gregorian year, month and day into a Hijri date string, an
 * upper-case weekday and a special-day name. It also checks MathUtil's bisection and
 * fractional-part helpers. The expected values are fixed results and include edge cases: a month's
 * day 30, a new moon near the crossing, and dates before the epoch.
 */
package app.hijri.astro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.common.math.numeric.MathUtil;

import org.junit.Test;

public class HijriCalendarTest {

    @Test
    public void gregorianDatesConvertToHijriDates() {
        HijriCalendar eid = new HijriCalendar(2024, 4, 10);
        assertEquals("1 SHAVVAL 1445", eid.formatDate());
        // The trim makes the check ignore any padding around the special-day name. HOLYMONTHS and
        // the empty result are compared untrimmed.
        assertEquals("EID-Ul-FITR", eid.getSpecialDay().trim());
        assertEquals("WEDNESDAY", eid.getWeekdayName());

        HijriCalendar rajab = new HijriCalendar(2026, 12, 16);
        assertEquals("7 RAJAB 1448", rajab.formatDate());
        assertEquals("WEDNESDAY", rajab.getWeekdayName());
        assertEquals("", rajab.getSpecialDay());

        assertEquals("1 RAMADHAN 1445", new HijriCalendar(2024, 3, 11).formatDate());
        // The new moon of 19 March 2026 passes longitude 0 while the Sun is just below it.
        assertEquals("1 SHAVVAL 1447", new HijriCalendar(2026, 3, 20).formatDate());
        // Lunations before 1922 count back from the epoch.
        assertEquals("29 SHABAN 1317", new HijriCalendar(1900, 1, 1).formatDate());
        assertEquals("1 MUHARRAM 1300", new HijriCalendar(1882, 11, 12).formatDate());
    }

    @Test
    public void dayBeforeDayOneIsDayThirtyOfThePreviousMonth() {
        HijriCalendar ramadan = new HijriCalendar(2024, 4, 9);
        assertEquals("30 RAMADHAN 1445", ramadan.formatDate());
        assertEquals("TUESDAY", ramadan.getWeekdayName());
        // A second month-end case, in another month and year, shows that day 30 is not special to
        // Ramadan.
        assertEquals("30 ZILHICCE 1443", new HijriCalendar(2022, 7, 29).formatDate());
    }

    @Test
    public void specialDaysFollowTheHijriDay() {
        assertEquals("QADR", new HijriCalendar(2024, 4, 6).getSpecialDay().trim());
        assertEquals("EID-Ul-ADHA", new HijriCalendar(2024, 6, 16).getSpecialDay().trim());
        assertEquals("AREFE", new HijriCalendar(2024, 6, 15).getSpecialDay().trim());
        assertEquals("HOLYMONTHS", new HijriCalendar(2026, 12, 10).getSpecialDay());
        assertEquals("RAGHAIB", new HijriCalendar(2026, 12, 11).getSpecialDay().trim());
    }

    @Test
    public void findRootBracketsTheRootOrSaysThereIsNone() {
        AngularFunction line = new AngularFunction() {
            @Override
            public double evaluate(double T) {
                return T - 0.3;
            }
        };
        boolean[] found = new boolean[1];
        // The line crosses zero at 0.3, inside [0, 1]. Bisection halves the bracket until it is
        // narrower than 1e-9 and returns its midpoint.
        assertEquals(0.3, MathUtil.findRoot(line, 0, 1, 1e-9, found), 1e-9);
        assertTrue(found[0]);

        // Over [0.5, 1] both ends are positive (0.2 and 0.7), so there is no sign change. found[0]
        // comes back false, and the NaN result is not checked.
        MathUtil.findRoot(line, 0.5, 1, 1e-9, found);
        assertFalse(found[0]);
        assertEquals(0.75, MathUtil.frac(-0.25), 0);
    }
}
