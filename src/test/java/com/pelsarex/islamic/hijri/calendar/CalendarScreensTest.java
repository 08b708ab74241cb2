/*
 * Opens HijriFragment, GeorgianFragment and SettingsFragment through the navigation drawer. The
 * month grids are read back as the DayInfo lists their MonthGridAdapter keeps. The expected Hijri
 * dates come from HijriCalendar applied to the Gregorian day before the one shown, which matches
 * what the screens display, so the checks hold on whatever day the tests run.
 */
package com.pelsarex.islamic.hijri.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import app.hijri.astro.HijriCalendar;
import app.hijri.calendar.ui.common.DayInfo;
import app.hijri.calendar.ui.common.MonthGridAdapter;

/** The month screens and the settings, reached through MainActivity's drawer. */
public class CalendarScreensTest extends AppTest {

    MainActivity activity;

    /**
     * Fires the drawer's menu item, runs the looper so navigation completes, and returns the nav
     * host's first child fragment, which is the screen now shown.
     */
    Fragment open(int destination) {
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(destination, 0);
        idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getFragments().get(0);
    }

    /**
     * Reads the adapter's DayInfo list rather than the views, so checks see every cell's values,
     * blanks included.
     */
    static ArrayList<DayInfo> cells(GridView grid) {
        return ((MonthGridAdapter) grid.getAdapter()).days;
    }

    /**
     * Returns the first cell with inMonth true, past the leading blanks, or null if the grid has
     * none.
     */
    static DayInfo firstDay(GridView grid) {
        for (DayInfo day : cells(grid)) {
            if (day.inMonth) {
                return day;
            }
        }
        return null;
    }

    /** Each special day shows the Hijri date that the month grid shows on its day, and that day's weekday. */
    static void assertEventsMatchTheGrid(ArrayList<String> events) {
        // Each step of 4 covers one special day: i+1 is its Gregorian date, i+2 its Hijri date and
        // i+3 its weekday.
        for (int i = 0; i < events.size(); i += 4) {
            String[] date = events.get(i + 1).split(" ");
            // The date has no year, so the current year is used. The month abbreviation becomes a
            // 0-based month by its index in MONTHS, so "5 Mar" gives month 2, day 5.
            Calendar day = new GregorianCalendar(Calendar.getInstance().get(Calendar.YEAR), MONTHS.indexOf(date[1]), Integer.parseInt(date[0]));
            // Steps back a day to work out the expected Hijri date and special day, then forward
            // again to get the shown date's own weekday.
            day.add(Calendar.DATE, -1);
            HijriCalendar before = new HijriCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
            day.add(Calendar.DATE, 1);
            assertEquals(before.getSpecialDay(), events.get(i));
            // Only the Hijri day number is compared, as the text before the first space.
            assertTrue(events.get(i + 2).startsWith(before.dayOfMonth + " "));
            // The weekday is the English short name cut to two letters, so Tue becomes Tu.
            assertEquals(new SimpleDateFormat("EE", Locale.ENGLISH).format(day.getTime()).substring(0, 2), events.get(i + 3));
        }
    }

    /**
     * Indexed by Calendar's 0-based month numbers, to match the abbreviations in the event dates.
     */
    static final List<String> MONTHS = Arrays.asList("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec");

    @Test
    public void hijriScreenShowsTodaysMonth() {
        activity = launch();
        HijriFragment hijri = (HijriFragment) open(R.id.nav_hijri);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        HijriCalendar today = new HijriCalendar(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH) + 1,
                yesterday.get(Calendar.DAY_OF_MONTH));
        assertEquals(hijri.arabicMonthNames[today.hijriMonth - 1] + " " + today.hijriYear, text(hijri.monthView));
        // One month abbreviation, a slash, then an optional second abbreviation.
        assertTrue(text(hijri.monthLimitsView).matches("[A-Z][a-z]{2} / ([A-Z][a-z]{2})?"));
        assertEquals("Su\nالاحد", text(hijri.weekdayNamesGrid.getAdapter().getView(0, null, hijri.weekdayNamesGrid)));
        assertEquals("Su\nالاحد", hijri.weekdayNamesGrid.getAdapter().getItem(0));
        // Four cells a special day: its name, Gregorian date, Hijri date and weekday.
        ArrayList<String> events = ((Import_islamic_dates) hijri.eventsGrid.getAdapter()).headings;
        assertTrue(events.size() > 0 && events.size() % 4 == 0);
        assertTrue(events.get(1).matches("\\d+ [A-Z][a-z]{2}") && events.get(2).matches("\\d+ [A-Z]+"));
        assertEventsMatchTheGrid(events);

        DayInfo first = firstDay(hijri.monthGrid);
        // Sunday is column 0, so the first day's index equals its weekday's index here. A Tuesday
        // start sits after two blanks, at index 2.
        assertEquals(Arrays.asList("SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY")
                .indexOf(first.weekdayName), cells(hijri.monthGrid).indexOf(first));

        hijri.nextButton.performClick();
        // Month 12 wraps to 1, and the year goes up by one.
        int next = today.hijriMonth == 12 ? 1 : today.hijriMonth + 1;
        assertEquals(hijri.arabicMonthNames[next - 1] + ", " + (today.hijriYear + (next == 1 ? 1 : 0)), text(hijri.monthView));
        // Index 6 ends the first row, and the first day is at index 6 or earlier, so this cell
        // always lies inside the new month.
        assertEquals(next, cells(hijri.monthGrid).get(6).hijriMonth);
    }

    @Test
    public void hijriMonthGridStartsOnItsWeekdayAndShowsDayThirty() {
        activity = launch();
        HijriFragment hijri = (HijriFragment) open(R.id.nav_hijri);
        // Ramadan 1445: its first cell, day 1, is Tuesday 12 March 2024, after two blanks.
        hijri.loadMonth(9, 1445);
        ArrayList<DayInfo> days = cells(hijri.monthGrid);
        assertFalse(days.get(1).inMonth);
        DayInfo first = days.get(2);
        assertTrue(first.inMonth);
        assertEquals(12, first.gregorianDay);
        assertEquals(3, first.gregorianMonth);
        assertEquals(1, first.hijriDay);
        // Day 1 falls in March and the month ends in April, so both abbreviations show.
        assertEquals("Mar / Apr", text(hijri.monthLimitsView));

        // Ramadan 1445 has a day 30 (9 April 2024, shown on the 10th), its last cell.
        ArrayList<DayInfo> ramadan = cells(hijri.monthGrid);
        // The last two cells are days 29 and 30, so the grid ends on day 30 with no trailing
        // blank.
        assertEquals(29, ramadan.get(ramadan.size() - 2).hijriDay);
        assertEquals(30, ramadan.get(ramadan.size() - 1).hijriDay);
    }

    @Test
    public void hijriMonthsOutsideTheTableLoad() {
        activity = launch();
        HijriFragment hijri = (HijriFragment) open(R.id.nav_hijri);
        // Setting the fields directly places the screen on month 12, so next must move into the
        // following year.
        hijri.hijriMonth = 12;
        hijri.hijriYear = 1448;
        hijri.nextButton.performClick();
        assertEquals(1449, hijri.hijriYear);
        // Muharram 1449 begins in June 2027.
        assertEquals(1, firstDay(hijri.monthGrid).hijriMonth);
        assertEquals(6, firstDay(hijri.monthGrid).gregorianMonth);

        // Does the same in reverse: previous from month 1 must move to month 12 of the year
        // before.
        hijri.hijriMonth = 1;
        hijri.hijriYear = 1432;
        hijri.prevButton.performClick();
        assertEquals(1431, hijri.hijriYear);
        assertEquals(12, firstDay(hijri.monthGrid).hijriMonth);
        assertEquals(11, firstDay(hijri.monthGrid).gregorianMonth);
    }

    @Test
    public void gregorianScreenShowsTodaysMonthAndCrossesTheYear() {
        activity = launch();
        GeorgianFragment georgian = (GeorgianFragment) open(R.id.nav_georgian);
        Calendar now = Calendar.getInstance();
        assertEquals(georgian.toMonthAbbrev(now.get(Calendar.MONTH) + 1) + " " + now.get(Calendar.YEAR), text(georgian.monthText));
        assertTrue(text(georgian.monthLimitsText).contains(" / "));
        // There are four cells per special day, as on the Hijri screen.
        assertEquals(0, georgian.islamicDaysGrid.getCount() % 4);
        assertEquals(7, georgian.daysNameGrid.getCount());
        assertEventsMatchTheGrid(((Import_islamic_dates) georgian.islamicDaysGrid.getAdapter()).headings);

        // Clicks once for each month from the current one to December. From October (month 9) the
        // loop runs for 9, 10 and 11, making three clicks that land on January.
        for (int month = now.get(Calendar.MONTH); month < 12; month++) {
            georgian.nextMonthButton.performClick();
        }
        assertEquals("Jan, " + (now.get(Calendar.YEAR) + 1), text(georgian.monthText));
        DayInfo firstOfJanuary = firstDay(georgian.monthGrid);
        assertEquals(1, firstOfJanuary.gregorianDay);
        assertEquals(1, firstOfJanuary.gregorianMonth);
        georgian.prevMonthButton.performClick();
        assertEquals("Dec, " + now.get(Calendar.YEAR), text(georgian.monthText));

        // 10 April 2024 shows 30 Ramadan 1445.
        georgian.fillMonthGrid(3, 2024);
        // fillMonthGrid takes a 0-based month, so 3 is April.
        ArrayList<DayInfo> april = cells(georgian.monthGrid);
        // Nine cells after the first in-month cell is the month's tenth day.
        DayInfo tenth = april.get(april.indexOf(firstDay(georgian.monthGrid)) + 9);
        assertEquals(10, tenth.gregorianDay);
        assertEquals(30, tenth.hijriDay);
    }

    @Test
    public void settingsChangeReachesTheMonthScreens() {
        activity = launch();
        SettingsFragment settings = (SettingsFragment) open(R.id.nav_settings);
        // The Urdu choices are the defaults for both digits and month names.
        assertTrue(settings.digitUrduButton.isChecked());
        assertTrue(settings.namesUrduButton.isChecked());
        ((RadioButton) activity.findViewById(R.id.digit_english)).performClick();
        ((RadioButton) activity.findViewById(R.id.names_english)).performClick();
        // The getInt defaults differ from the expected values, so the assertions fail if the
        // clicks did not write the keys.
        assertEquals(1, activity.getSharedPreferences("hijriShare", Context.MODE_PRIVATE).getInt("hijriDigits", 0));
        assertEquals(0, activity.getSharedPreferences("hijriShare", Context.MODE_PRIVATE).getInt("hijriMonths", 1));

        HijriFragment hijri = (HijriFragment) open(R.id.nav_hijri);
        // With English names, the title is an upper-case month name followed by a 14xx year.
        assertTrue(text(hijri.monthView).matches("[A-Z]+ 14\\d\\d"));
        GridView grid = hijri.monthGrid;
        DayInfo first = firstDay(grid);
        // The cell is built by the adapter. With digitStyle 1 it keeps the parent's text, so the
        // day shows in Latin digits.
        TextView day = grid.getAdapter().getView(cells(grid).indexOf(first), null, grid).findViewById(R.id.cui_item_Islamic);
        assertEquals(String.valueOf(first.hijriDay), text(day));

        // Reopening the settings shows the saved choices as checked.
        settings = (SettingsFragment) open(R.id.nav_settings);
        assertTrue(settings.digitEnglishButton.isChecked());
        assertTrue(settings.namesEnglishButton.isChecked());
    }
}
