/*
 * Shows one Gregorian month as a grid of days, each with its Hijri date. It also shows a weekday
 * header and a list of the current year's Hijri special days. onActivityCreated looks up the views
 * and calls updateCalendar, and onResume calls it again. updateCalendar resets the view to today's
 * month, fills every grid and wires the previous and next buttons. Those buttons move currentMonth
 * and currentYear and redraw only the month grid through fillMonthGrid. The Hijri display settings
 * come from shared preferences in onCreate, and a change listener keeps those fields current.
 */
package com.pelsarex.islamic.hijri.calendar;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.hijri.calendar.ui.common.DayInfo;
import app.hijri.calendar.ui.common.MonthGridAdapter;
import app.hijri.calendar.ui.common.WeekdayNamesAdapter;
import app.hijri.astro.HijriCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class GeorgianFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    public ImageView prevMonthButton;
    public ImageView nextMonthButton;
    public TextView monthLimitsText;
    public TextView monthText;
    /**
     * Zero-based like Calendar.MONTH (0 is January). Together with currentYear it names the month
     * the grid shows, set by updateCalendar and by the navigation buttons.
     */
    public int currentMonth;
    public int currentYear;
    public GridView monthGrid;
    public GridView islamicDaysGrid;
    public GridView daysNameGrid;
    /**
     * Rebuilt on every fillMonthGrid call and shown in monthLimitsText.
     */
    public String titleText = "";
    public SharedPreferences prefs;

    /**
     * Indexed by Hijri month minus one. Used for the title whenever monthStyle is not 0.
     */
    public String[] arabicMonthNames = new String[]{
            "محرم",
            "صفر",
            "ربيع الأوّل",
            "ربيع الآخر",
            "جمادي الأولى",
            "جمادى الآخرة",
            "رجب",
            "شعبان",
            "رمضان",
            "شوّال",
            "ذو القعدة",
            "ذو الحجّة"};
    /**
     * 0 selects englishMonthNames for the title, and any other value selects arabicMonthNames.
     * digitStyle is passed unchanged to MonthGridAdapter. Both defaults match those used when
     * reading preferences.
     */
    public int monthStyle = 1;
    public int digitStyle = 0;
    public String[] englishMonthNames = new String[]{
            "Muharram",
            "Safar",
            "Rabi awal",
            "Rabi-ul-ahir",
            "Jumada-I-Ula",
            "Jumada-I-ahir",
            "Rajab",
            "Shaban",
            "Ramazan",
            "Shawwal",
            "Dhu-I-Qadah",
            "Dhu-I-Hijah"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_georgian, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the fragment to be attached to a context. The listener is registered so later
        // preference edits reach monthStyle and digitStyle.
        prefs = getContext().getSharedPreferences("hijriShare", Context.MODE_PRIVATE);
        digitStyle = prefs.getInt("hijriDigits", 0);
        monthStyle = prefs.getInt("hijriMonths", 1);
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Builds one DayInfo per day of currentMonth in currentYear, puts blank cells in front so
     * weeks start on Sunday, then sets the title and the grid adapter. It walks all twelve months
     * but keeps only the requested one. currentMonth must be 0 to 11; otherwise the list stays
     * empty and get(0) below throws IndexOutOfBoundsException.
     */
    public void fillMonthGrid(int currentMonth, int currentYear) {

        ArrayList<DayInfo> fullDaysList = new ArrayList<DayInfo>();
        DayInfo dayEntry = null;

        // Starts from the current moment; only year, month and day are overwritten later.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, currentYear);
        for (int month = 0; month < 12; month++) {
            calendar.set(Calendar.MONTH, month);
            // Day 1 is set before the month length is read. Otherwise a leftover day such as 31
            // would make February resolve into March, and March's length would be used.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

            for (int day = 1; day <= maxDay; day++) {

                calendar.set(Calendar.DAY_OF_MONTH, day);

                // the Hijri date is taken from the previous Gregorian day
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                HijriCalendar hijriDate = new HijriCalendar(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH));
                // Moves forward again to the loop's own day. This works across year boundaries: 1
                // Jan 2024 takes its Hijri date from 31 Dec 2023, then returns to 1 Jan 2024.
                calendar.add(Calendar.DAY_OF_MONTH, 1);

                // The Hijri dates of all other months are computed and thrown away.
                if (month == currentMonth) {
                    dayEntry = new DayInfo();
                    String weekdayString = "";
                    // Calendar numbers weekdays from 1 (Sunday) to 7 (Saturday). The resulting
                    // name later decides how many blank cells come first.
                    switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                        case 1:
                            weekdayString = "SUNDAY";
                            break;
                        case 2:
                            weekdayString = "MONDAY";
                            break;
                        case 3:
                            weekdayString = "TUESDAY";
                            break;
                        case 4:
                            weekdayString = "WEDNESDAY";
                            break;
                        case 5:
                            weekdayString = "THURSDAY";
                            break;
                        case 6:
                            weekdayString = "FRIDAY";
                            break;
                        case 7:
                            weekdayString = "SATURDAY";
                            break;
                    }
                    dayEntry.weekdayName = weekdayString;
                    // Priority for the cell label: the Hijri special day if there is one, else the
                    // month abbreviation on day 1, else "Today" for today's date, else empty.
                    // weekdayString is reused to hold it. So day 1 never shows "Today".
                    if (hijriDate.getSpecialDay().equals("")) {
                        if (day == 1) {
                            switch (month) {
                                case 0:
                                    weekdayString = "Jan";
                                    break;
                                case 1:
                                    weekdayString = "Feb";
                                    break;
                                case 2:
                                    weekdayString = "Mar";
                                    break;
                                case 3:
                                    weekdayString = "Apr";
                                    break;
                                case 4:
                                    weekdayString = "May";
                                    break;
                                case 5:
                                    weekdayString = "Jun";
                                    break;
                                case 6:
                                    weekdayString = "Jul";
                                    break;
                                case 7:
                                    weekdayString = "Aug";
                                    break;
                                case 8:
                                    weekdayString = "Sep";
                                    break;
                                case 9:
                                    weekdayString = "Oct";
                                    break;
                                case 10:
                                    weekdayString = "Nov";
                                    break;
                                case 11:
                                    weekdayString = "Dec";
                                    break;
                            }
                        } else {
                            Calendar c = Calendar.getInstance();
                            if (c.get(Calendar.DAY_OF_MONTH) == day
                                    && c.get(Calendar.MONTH) == month
                                    && c.get(Calendar.YEAR) == currentYear) {
                                weekdayString = "Today";
                            } else {
                                weekdayString = "";
                            }
                        }
                    } else {
                        weekdayString = hijriDate.getSpecialDay();
                    }
                    dayEntry.specialDay = weekdayString;
                    if(hijriDate.dayOfMonth==30){
                        dayEntry.hijriDay = 30;
                    }
                    else {
                        dayEntry.hijriDay = hijriDate.dayOfMonth;
                    }
                    // Hijri month is 1-based, and the title code below uses it to index the name
                    // arrays.
                    dayEntry.hijriMonth = hijriDate.hijriMonth;
                    // Read after stepping back forward, so these are the cell's own Gregorian day
                    // and its 1-based month.
                    dayEntry.gregorianDay = calendar.get(Calendar.DAY_OF_MONTH);
                    dayEntry.gregorianMonth = calendar.get(Calendar.MONTH) + 1;
                    // inMonth marks real days; the padding cells below are added with inMonth false.
                    dayEntry.inMonth = true;
                    fullDaysList.add(dayEntry);
                }
            }
        }
        ArrayList<DayInfo> tempDaysList = new ArrayList<DayInfo>();
        // empty cells before the first day so that weeks start on Sunday
        int startWeekdayPadding = 0;
        // Example: if the month starts on a Wednesday, three blank cells come first. The first day
        // then falls in the fourth column, under "We" in the Sunday-first header.
        if (fullDaysList.get(0).weekdayName.equals("MONDAY")) {
            startWeekdayPadding = 1;
        } else if (fullDaysList.get(0).weekdayName.equals("TUESDAY")) {
            startWeekdayPadding = 2;
        } else if (fullDaysList.get(0).weekdayName.equals("WEDNESDAY")) {
            startWeekdayPadding = 3;
        } else if (fullDaysList.get(0).weekdayName.equals("THURSDAY")) {
            startWeekdayPadding = 4;
        } else if (fullDaysList.get(0).weekdayName.equals("FRIDAY")) {
            startWeekdayPadding = 5;
        } else if (fullDaysList.get(0).weekdayName.equals("SATURDAY")) {
            startWeekdayPadding = 6;
        } else if (fullDaysList.get(0).weekdayName.equals("SUNDAY")) {
            startWeekdayPadding = 0;
        }
        // Padding cells are blank DayInfo objects marked as outside the month.
        for (int i = 0; i < startWeekdayPadding; i++) {
            dayEntry = new DayInfo();
            dayEntry.inMonth = false;
            tempDaysList.add(dayEntry);
        }
        // The title starts with the Hijri month name of the first day. Each time the Hijri month
        // changes while days are copied, the new name is appended. For example, months 8 then 9 in
        // English style give "Shaban / Ramazan". Indexing assumes Hijri months 1 to 12.
        int parseMonth = fullDaysList.get(0).hijriMonth;
        if (monthStyle == 0) {
            titleText = englishMonthNames[parseMonth - 1] + " / ";
            for (int i = 0; i < fullDaysList.size(); i++) {
                tempDaysList.add(fullDaysList.get(i));
                if (parseMonth != fullDaysList.get(i).hijriMonth) {
                    parseMonth = fullDaysList.get(i).hijriMonth;
                    titleText += englishMonthNames[parseMonth - 1];
                }
            }
        } else {
            titleText = arabicMonthNames[parseMonth - 1] + " / ";
            for (int i = 0; i < fullDaysList.size(); i++) {
                tempDaysList.add(fullDaysList.get(i));
                if (parseMonth != fullDaysList.get(i).hijriMonth) {
                    parseMonth = fullDaysList.get(i).hijriMonth;
                    titleText += arabicMonthNames[parseMonth - 1];
                }
            }
        }

        // Needs the views found in onActivityCreated; before that, monthLimitsText and monthGrid
        // are null.
        monthLimitsText.setText(titleText);
        monthGrid.setAdapter(new MonthGridAdapter(getActivity(), tempDaysList, digitStyle));

    }

    /**
     * Each resume rebuilds everything for today's month, so a month chosen with the buttons is not
     * kept.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateCalendar();
    }

    /**
     * Fills all three grids and the two month texts, then attaches the button listeners. Each call
     * replaces the listeners set by the previous one.
     */
    public void updateCalendar() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);

        HijriCalendar hijriDate = new HijriCalendar(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

        hijriDate.formatDate();

        this.currentMonth = currentMonth;
        this.currentYear = currentYear;

        // Shows, for example, "Mar 2024" from the zero-based month 2.
        monthText.setText(toMonthAbbrev(currentMonth + 1) + " " + currentYear);

        fillMonthGrid(currentMonth, currentYear);

        int day;
        int month;
        ArrayList<String> dateTransList = new ArrayList<String>();
        ArrayList<String> dateList = new ArrayList<String>();
        // Covers every day of the current Gregorian year, taking the Hijri date of the day before, as
        // the month grid does.
        for (month = 1; month < 13; ++month) {
            // Used only to get the month's length.
            Calendar mycal = new GregorianCalendar(currentYear, month - 1, 1);
            int daysInMonth = mycal.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (day = 1; day <= daysInMonth; ++day) {
                Calendar cat = Calendar.getInstance();
                cat.set(Calendar.YEAR, currentYear);
                cat.set(Calendar.MONTH, month - 1);
                cat.set(Calendar.DAY_OF_MONTH, day);
                cat.add(Calendar.DAY_OF_MONTH, -1);
                HijriCalendar hijriCalendar = new HijriCalendar(cat.get(Calendar.YEAR),
                        cat.get(Calendar.MONTH) + 1, cat.get(Calendar.DAY_OF_MONTH));
                cat.add(Calendar.DAY_OF_MONTH, 1);
                String specialDay = hijriCalendar.getSpecialDay();
                // Each special day appends four entries to dateList in a row: its name, the
                // Gregorian "day Mon", the Hijri day with month name, and the weekday
                // abbreviation. For example, a special day on Sunday 10 March gives "10 Mar" and
                // "Su" as its second and fourth entries.
                if (!specialDay.equals("")) {
                    // The weekday of the real day, as the month grid shows it.
                    String weekday = cat.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH).toUpperCase(Locale.ENGLISH);
                    dateTransList.add(specialDay + " : " + cat.get(Calendar.DAY_OF_MONTH) + " " + toMonthAbbrev(cat.get(Calendar.MONTH) + 1)
                            + "     :    " + hijriCalendar.formatDate() + "    :   " + toWeekdayAbbrev(weekday));
                    dateList.add(specialDay);
                    String hijMonthName = hijriCalendar.getMonthName();
                    // Any month name containing this text is replaced whole before it is added.
                    if (hijMonthName.contains("REBIULAVVAL"))
                        hijMonthName = "RABIAWAL";
                    dateList.add(cat.get(Calendar.DAY_OF_MONTH) + " " + toMonthAbbrev(cat.get(Calendar.MONTH) + 1));
                    dateList.add(hijriCalendar.dayOfMonth + " " + hijMonthName);
                    dateList.add(toWeekdayAbbrev(weekday));
                }
            }
        }

        // The list covers only today's year and is built only here, so the month buttons leave it
        // unchanged.
        Import_islamic_dates dateButtonAdapter3 = new Import_islamic_dates(getActivity(), dateList);
        islamicDaysGrid.setAdapter(dateButtonAdapter3);

        // Two parallel seven-entry header lists, both starting on Sunday to match the padding in
        // fillMonthGrid.
        ArrayList<String> weekdayList = new ArrayList<String>();
        weekdayList.add("Su");
        weekdayList.add("Mo");
        weekdayList.add("Tu");
        weekdayList.add("We");
        weekdayList.add("Th");
        weekdayList.add("Fr");
        weekdayList.add("Sa");
        ArrayList<String> namesArrayList = new ArrayList<String>();
        namesArrayList.add("الاحد ");
        namesArrayList.add("الاثنين ");
        namesArrayList.add("الثلاثاء ");
        namesArrayList.add("الاربعاء ");
        namesArrayList.add("الخميس ");
        namesArrayList.add("الجمعة ");
        namesArrayList.add("السبت ");
        WeekdayNamesAdapter dateButtonAdapter2 = new WeekdayNamesAdapter(
                getActivity(), weekdayList, namesArrayList);
        daysNameGrid.setAdapter(dateButtonAdapter2);

        prevMonthButton
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Reads the fields at click time, so repeated clicks keep stepping from
                        // the last shown month.
                        int currentMonth = GeorgianFragment.this.currentMonth;
                        int currentYear = GeorgianFragment.this.currentYear;

                        // January wraps to December of the year before: month 0 of 2024 becomes
                        // month 11 of 2023.
                        if (currentMonth == 0) {
                            currentYear -= 1;
                            currentMonth = 11;
                        } else {
                            currentMonth -= 1;
                        }

                        GeorgianFragment.this.currentMonth = currentMonth;
                        GeorgianFragment.this.currentYear = currentYear;

                        monthText.setText
                                (toMonthAbbrev(currentMonth + 1) + ", "
                                        + currentYear);

                        // Redraws only the month grid and its title; the special-day list and
                        // header stay as they are.
                        fillMonthGrid(currentMonth, currentYear);

                    }
                });

        nextMonthButton
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int currentMonth = GeorgianFragment.this.currentMonth;
                        int currentYear = GeorgianFragment.this.currentYear;

                        // December wraps to January of the next year: month 11 of 2024 becomes
                        // month 0 of 2025.
                        if (currentMonth == 11) {
                            currentMonth = 0;
                            currentYear += 1;
                        } else {
                            currentMonth += 1;
                        }

                        GeorgianFragment.this.currentMonth = currentMonth;
                        GeorgianFragment.this.currentYear = currentYear;

                        monthText.setText
                                (toMonthAbbrev(currentMonth + 1) + ", "
                                        + currentYear);

                        fillMonthGrid(currentMonth, currentYear);

                    }
                });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views are looked up on the activity, which by now contains this fragment's inflated
        // layout. They must be set before updateCalendar runs, both here and later in onResume.
        prevMonthButton = getActivity().findViewById(R.id.a_last_geor);
        monthLimitsText = getActivity().findViewById(R.id.a_month_limits_geor);
        monthText = getActivity().findViewById(R.id.a_month_geor);
        nextMonthButton = getActivity().findViewById(R.id.a_next_geor);

        daysNameGrid = getActivity().findViewById(R.id.a_days_name_geor);
        monthGrid = getActivity().findViewById(R.id.a_month_grid_geor);
        islamicDaysGrid = getActivity().findViewById(R.id.a_for_isla_im_geor);
        updateCalendar();

    }

    /**
     * Takes a 1-based month, so callers add one to Calendar.MONTH. Any value outside 1 to 12
     * returns an empty string.
     */
    public String toMonthAbbrev(int monthNo) {
        String monthAbbrevs = "";
        switch (monthNo) {
            case 1:
                monthAbbrevs = "Jan";
                break;
            case 2:
                monthAbbrevs = "Feb";
                break;
            case 3:
                monthAbbrevs = "Mar";
                break;
            case 4:
                monthAbbrevs = "Apr";
                break;
            case 5:
                monthAbbrevs = "May";
                break;
            case 6:
                monthAbbrevs = "Jun";
                break;
            case 7:
                monthAbbrevs = "Jul";
                break;
            case 8:
                monthAbbrevs = "Aug";
                break;
            case 9:
                monthAbbrevs = "Sep";
                break;
            case 10:
                monthAbbrevs = "Oct";
                break;
            case 11:
                monthAbbrevs = "Nov";
                break;
            case 12:
                monthAbbrevs = "Dec";
                break;
        }
        return monthAbbrevs;
    }

    /**
     * Expects an upper-case English weekday name, as produced by the switch in fillMonthGrid or by
     * getDisplayName followed by toUpperCase. Any other text returns an empty string.
     */
    public String toWeekdayAbbrev(String weekdayName) {
        if (weekdayName.equals("WEDNESDAY")) {
            return "We";
        } else if (weekdayName.equals("SATURDAY")) {
            return "Sa";
        } else if (weekdayName.equals("SUNDAY")) {
            return "Su";
        } else if (weekdayName.equals("MONDAY")) {
            return "Mo";
        } else if (weekdayName.equals("TUESDAY")) {
            return "Tu";
        } else if (weekdayName.equals("THURSDAY")) {
            return "Th";
        } else if (weekdayName.equals("FRIDAY")) {
            return "Fr";
        }
        return "";
    }

    /**
     * Only updates the fields and does not redraw. A change takes effect on the next fillMonthGrid
     * call, such as a month button press or a resume. Keys are compared ignoring case, with the
     * same defaults as onCreate.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equalsIgnoreCase("hijriDigits")) {
            digitStyle = sharedPreferences.getInt(key, 0);
        } else if (key.equalsIgnoreCase("hijriMonths")) {
            monthStyle = sharedPreferences.getInt(key, 1);
        }
    }
}
