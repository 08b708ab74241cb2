/*
 * Shows one Hijri month as a Sunday-first grid of Gregorian days, with a weekday header, a list of
 * the current Gregorian year's special days, and arrow buttons that step the month back and forth.
 * refreshCalendar finds today's Hijri month by converting the previous Gregorian day. It then sets
 * the title, fills the events and header grids, attaches the arrow listeners and calls loadMonth.
 * loadMonth scans Gregorian days, keeps those that convert into the wanted Hijri month, pads the
 * grid and writes the Gregorian month-range text. The fields hijriMonth and hijriYear hold the
 * shown month: refreshCalendar sets them, and the listeners step them before passing them to
 * loadMonth. Display styles are read from shared preferences in onCreate and kept current by a
 * listener, and the views are looked up in onActivityCreated, so refreshCalendar must not run
 * before that.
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

import app.hijri.astro.HijriCalendar;
import app.hijri.calendar.ui.common.DayInfo;
import app.hijri.calendar.ui.common.MonthGridAdapter;
import app.hijri.calendar.ui.common.WeekdayNamesAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Registered as a preference listener from onCreate until onDestroy, so the two style fields
 * follow the stored values without being reread.
 */
public class HijriFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener {


    /**
     * The Hijri month (1 to 12) and year now shown; refreshCalendar sets them to today's, and the
     * arrow listeners step them before each loadMonth call.
     */
    public int hijriYear,hijriMonth;
    public SharedPreferences prefs;

    public TextView monthView,monthLimitsView;

    /**
     * Rebuilt from scratch by each loadMonth call, e.g. "Mar / Apr" when the shown Hijri month
     * runs from March into April.
     */
    public String monthLimitsText="";
    public GridView monthGrid;
    /**
     * Receives a flat list with four strings per special day, filled in refreshCalendar.
     */
    public GridView eventsGrid;
    public GridView weekdayNamesGrid;
    public ImageView prevButton;
    public ImageView nextButton;

    /**
     * Indexed by hijriMonth - 1; only the arrow listeners read it, and only when monthNameStyle is
     * not 1.
     */
    public String[] englishMonthNames={"Muharram","Safar","Rabi awal","Rabi-ul-ahir","Jumada-I-Ula","Jumada-I-ahir","Rajab",
            "Shaban","Ramazan","Shawwal","Dhu-I-Qadah","Dhu-I-Hijah"};

    /**
     * Indexed by hijriMonth - 1 like the English names, and used for the title whenever
     * monthNameStyle is 1.
     */
    public String[] arabicMonthNames={"\u0645\u062d\u0631\u0645","\u0635\u0641\u0631",
            "\u0631\u0628\u064a\u0639 \u0627\u0644\u0623\u0648\u0651\u0644",
            "\u0631\u0628\u064a\u0639 \u0627\u0644\u0622\u062e\u0631",
            "\u062c\u0645\u0627\u062f\u064a \u0627\u0644\u0623\u0648\u0644\u0649",
            "\u062c\u0645\u0627\u062f\u0649 \u0627\u0644\u0622\u062e\u0631\u0629","\u0631\u062c\u0628",
            "\u0634\u0639\u0628\u0627\u0646","\u0631\u0645\u0636\u0627\u0646","\u0634\u0648\u0651\u0627\u0644",
            "\u0630\u0648 \u0627\u0644\u0642\u0639\u062f\u0629","\u0630\u0648 \u0627\u0644\u062d\u062c\u0651\u0629"};

    /**
     * 1 picks the Arabic array for the title; any other value uses English names. Both defaults
     * match the ones onCreate passes to getInt.
     */
    public int monthNameStyle = 1;
    /**
     * Not read here except to be handed to MonthGridAdapter each time loadMonth builds the grid.
     */
    public int digitStyle = 0;

    public HijriFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both style values fall back to these defaults when they were never stored; later edits
        // arrive through onSharedPreferenceChanged.
        prefs =getContext().getSharedPreferences("hijriShare", Context.MODE_PRIVATE);
        digitStyle = prefs.getInt("hijriDigits",0);
        monthNameStyle = prefs.getInt("hijriMonths",1);

        // From here on, every edit to the "hijriShare" preferences reaches this fragment until
        // onDestroy unregisters it.
        prefs.registerOnSharedPreferenceChangeListener(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =inflater.inflate(R.layout.fragment_hijri, container, false);
        return view;
    }



    @Override

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The views are looked up on the activity, not on the view inflated in onCreateView, so
        // these IDs must already be in the activity's hierarchy; refreshCalendar and loadMonth
        // dereference all of them.
        prevButton = getActivity().findViewById(R.id.a_last_hijri);
        monthLimitsView = getActivity().findViewById(R.id.a_month_limits_hijri);
        monthView = getActivity().findViewById(R.id.a_month_hijri);
        nextButton = getActivity().findViewById(R.id.a_next_hijri);
        weekdayNamesGrid = getActivity().findViewById(R.id.a_days_name_hijri);
        monthGrid = getActivity().findViewById(R.id.a_month_grid_hijri);

        eventsGrid = getActivity().findViewById(R.id.a_for_isla_im_hijri);

        // First build of the screen; onResume builds it again, so the display reflects the current
        // date and styles whenever the fragment comes back.
        refreshCalendar();
    }



    @Override
    public void onDestroy() {
        // Unregistering before super stops the preferences object from calling back into a
        // fragment that is being destroyed.
        prefs.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {

        super.onResume();

        // onSharedPreferenceChanged only stores new values, so this rebuild is what applies a
        // style change made while the fragment was hidden. It also picks up a new day.
        refreshCalendar();

    }


    /**
     * hijriM is 1 to 12 and hijriY is a Hijri year. Rebuilds the month grid and the month-range
     * text; it changes neither monthView nor the stored hijriMonth and hijriYear.
     */
    public void loadMonth(int hijriM,int hijriY){

        int gregorianYearStart,gregorianYearEnd;

        // Each listed year maps to the pair of Gregorian years it overlaps. For example, 1445
        // scans every day of 2023 and 2024, and the wanted month is picked out of that window.
        if(hijriY==1432){
            gregorianYearStart = 2010;
            gregorianYearEnd =2011;
        }else if(hijriY==1433){
            gregorianYearStart = 2011;
            gregorianYearEnd =2012;
        }else if(hijriY==1434){
            gregorianYearStart = 2012;
            gregorianYearEnd =2013;
        }else if(hijriY==1435){
            gregorianYearStart = 2013;
            gregorianYearEnd =2014;
        }else if(hijriY==1436){
            gregorianYearStart = 2014;
            gregorianYearEnd =2015;
        }else if(hijriY==1437){
            gregorianYearStart = 2015;
            gregorianYearEnd =2016;
        }else if(hijriY==1438){
            gregorianYearStart = 2016;
            gregorianYearEnd =2017;
        }
        else if(hijriY==1439){
            gregorianYearStart = 2017;
            gregorianYearEnd =2018;
        }

        else if(hijriY==1440){
            gregorianYearStart = 2018;
            gregorianYearEnd =2019;
        }
        else if(hijriY==1441){
            gregorianYearStart = 2019;
            gregorianYearEnd =2020;
        }else if(hijriY==1442){
            gregorianYearStart = 2020;
            gregorianYearEnd =2021;
        }        else if(hijriY==1443){
            gregorianYearStart = 2021;
            gregorianYearEnd =2022;
        }

        else if(hijriY==1444){
            gregorianYearStart = 2022;
            gregorianYearEnd =2023;
        }
        else if(hijriY==1445){
            gregorianYearStart = 2023;
            gregorianYearEnd =2024;
        }
        else if(hijriY==1446){
            gregorianYearStart = 2024;
            gregorianYearEnd =2025;
        }
        else if(hijriY==1447){
            gregorianYearStart = 2025;
            gregorianYearEnd =2026;
        }
        else if(hijriY==1448){
            gregorianYearStart = 2026;
            gregorianYearEnd =2027;
        }
        else{
            // Any Hijri year outside 1432–1448 scans the two Gregorian years that it spans.
            gregorianYearStart=HijriCalendar.gregorianYearOfStart(hijriY);
            gregorianYearEnd=gregorianYearStart+1;
        }

        // Collects, in date order, one DayInfo for each Gregorian day whose previous-day Hijri
        // conversion falls in hijriM/hijriY. Each call converts roughly 730 days.
        ArrayList<DayInfo> dayList = new ArrayList();

        Calendar gregorianCalendar;
        int gregoriandayCount;
        DayInfo dayInfo;

        for(int i = gregorianYearStart;i<=gregorianYearEnd;i++){

           // A fresh instance per year starts from the current time; only year, month and day are
           // then overwritten.
           gregorianCalendar = Calendar.getInstance();
           gregorianCalendar.set(Calendar.YEAR,i);

            for(int mo =0;mo<12;mo++){

              gregorianCalendar.set(Calendar.MONTH,mo);
              // Setting day 1 before asking for the month length stops a current day such as the
              // 31st from rolling a short month like February over into March.
              gregorianCalendar.set(Calendar.DAY_OF_MONTH,1);

              // getActualMaximum gives 28 to 31 and lets the calendar handle leap years, so the
              // inner loop visits each real date exactly once.
              gregoriandayCount = gregorianCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

              for(int da = 1; da<=gregoriandayCount ;da++){
                  gregorianCalendar.set(Calendar.DAY_OF_MONTH,da);
                  gregorianCalendar.add(Calendar.DATE,-1); //Moves back one gregorian day before the Hijri conversion.


                 HijriCalendar hijriCalendar1 = new HijriCalendar(gregorianCalendar.get(Calendar.YEAR), gregorianCalendar.get(Calendar.MONTH)+1,
                         gregorianCalendar.get(Calendar.DAY_OF_MONTH)); //Instance of Hijri Calendar with subtracted Day

                 // The calendar is back on year i, month mo, day da. The fields read below
                 // therefore describe the real day, while the Hijri values describe the day
                 // before.
                 gregorianCalendar.add(Calendar.DATE,1); //Returns day back to normal day after subtraction

                  // Days from other Hijri months are dropped; for a 30-day month, 30 of the
                  // roughly 730 scanned days are kept.
                  if(hijriCalendar1.hijriMonth==hijriM&&hijriCalendar1.hijriYear==hijriY) {

                      dayInfo = new DayInfo();

                      String name;
                      // The padding step below compares against the upper-case English name stored
                      // here to count empty leading cells.
                      switch(gregorianCalendar.get(Calendar.DAY_OF_WEEK)) {
                          case Calendar.SUNDAY:
                              name = "SUNDAY";
                              break;
                          case Calendar.MONDAY:
                              name = "MONDAY";
                              break;
                          case Calendar.TUESDAY:
                              name = "TUESDAY";
                              break;
                          case Calendar.WEDNESDAY:
                              name = "WEDNESDAY";
                              break;
                          case Calendar.THURSDAY:
                              name = "THURSDAY";
                              break;
                          case Calendar.FRIDAY:
                              name = "FRIDAY";
                              break;
                          case Calendar.SATURDAY:
                              name = "SATURDAY";
                              break;
                          default:
                              name = "";
                      }

                      dayInfo.weekdayName = name;

                      // A Hijri special day wins. Otherwise the first of a Gregorian month shows
                      // that month's short name, e.g. "Apr", and the device's current date shows
                      // "Today".
                      if(hijriCalendar1.getSpecialDay().equals("")){
                      if(da==1){
                          dayInfo.specialDay = monthShortNameZeroBased(mo);
                      }else{
                          Calendar calendar1 = Calendar.getInstance();
                          // A fresh Calendar is read for each check, so the match uses the device
                          // clock's date at the moment of the call.
                          if(calendar1.get(Calendar.DAY_OF_MONTH)==da&&
                                  calendar1.get(Calendar.MONTH)==mo&&
                                  calendar1.get(Calendar.YEAR)==i){

                              dayInfo.specialDay = "Today";
                          }else{
                              dayInfo.specialDay = "";
                          }
                      }
                      }else{
                          dayInfo.specialDay = hijriCalendar1.getSpecialDay();
                      }

                      // The Hijri fields come from the shifted conversion and the Gregorian ones
                      // from the real date; gregorianMonth is stored 1-based as mo + 1.
                      dayInfo.hijriDay = hijriCalendar1.dayOfMonth;
                      dayInfo.hijriMonth = hijriCalendar1.hijriMonth;
                      dayInfo.gregorianDay = gregorianCalendar.get(Calendar.DAY_OF_MONTH);
                      dayInfo.gregorianMonth = mo+1;
                      dayInfo.inMonth = true;
                      dayList.add(dayInfo);


                  }


              }
            }

        }

        // Holds the final grid: leading blanks first, then the month's days in order. The chain
        // below needs at least one matched day, because get(0) on an empty list throws. It adds as
        // many blanks as the first day is past Sunday: Monday 1, Tuesday 2, up to Saturday 6,
        // Sunday none. Within a branch, the same blank object is added repeatedly.
        ArrayList<DayInfo> dayList2 = new ArrayList();


        // Empty cells before the first day, the grid starts on Sunday
        if(dayList.get(0).weekdayName.equals("MONDAY")){
            dayInfo = new DayInfo();
            dayInfo.inMonth =false;
             dayList2.add(dayInfo);
        }else if(dayList.get(0).weekdayName.equals("TUESDAY")){
            dayInfo = new DayInfo();
            dayInfo.inMonth =false;
             dayList2.add(dayInfo);
             dayList2.add(dayInfo);
        }else if(dayList.get(0).weekdayName.equals("WEDNESDAY")){
            dayInfo = new DayInfo();
            dayInfo.inMonth =false;
             dayList2.add(dayInfo);
             dayList2.add(dayInfo);
             dayList2.add(dayInfo);
        }else if(dayList.get(0).weekdayName.equals("THURSDAY")){
            dayInfo = new DayInfo();
            dayInfo.inMonth =false;
             dayList2.add(dayInfo);
             dayList2.add(dayInfo);
             dayList2.add(dayInfo);
             dayList2.add(dayInfo);
        }else if(dayList.get(0).weekdayName.equals("FRIDAY")){
            dayInfo = new DayInfo();
            dayInfo.inMonth =false;
             dayList2.add(dayInfo);
             dayList2.add(dayInfo);
             dayList2.add(dayInfo);
             dayList2.add(dayInfo);
             dayList2.add(dayInfo);
        }else if(dayList.get(0).weekdayName.equals("SATURDAY")){
            dayInfo = new DayInfo();
            dayInfo.inMonth =false;
             dayList2.add(dayInfo);
             dayList2.add(dayInfo);
             dayList2.add(dayInfo);
             dayList2.add(dayInfo);
             dayList2.add(dayInfo);
             dayList2.add(dayInfo);
        }else if(dayList.get(0).weekdayName.equals("SUNDAY")){

        }

        // The range text starts with the first day's Gregorian month and a separator; mon is
        // 1-based, so it is shifted for the zero-based name lookup.
        int mon=dayList.get(0).gregorianMonth;
        monthLimitsText = monthShortNameZeroBased(mon-1)+" / ";

            for(int index = 0;index<dayList.size();index++){

                 dayList2.add(dayList.get(index));

                 // Each change of Gregorian month appends that month's name. For example, days
                 // from 12 March to 10 April produce "Mar / Apr".
                 if(mon!=dayList.get(index).gregorianMonth){
                     mon = dayList.get(index).gregorianMonth;

                     monthLimitsText = monthLimitsText + monthShortNameZeroBased(mon-1);
                 }
            }

         monthLimitsView.setText(monthLimitsText);

            // Every call installs a new adapter, which carries the digitStyle value current at
            // that moment.
            MonthGridAdapter monthGridAdapter = new MonthGridAdapter(getActivity(), dayList2,digitStyle);
             monthGrid.setAdapter(monthGridAdapter);
        }




    /**
     * Resets the shown month to today's Hijri month and rebuilds every part of the screen.
     */
    public void refreshCalendar() {

            Calendar calendar = Calendar.getInstance();
            // Only the year is used further down, to bound the events list.
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int date = calendar.get(Calendar.DATE);

            // Moves back one gregorian day before the Hijri conversion
            calendar.add(Calendar.DATE, -1);

            // Instance of Hijri Calendar with subtracted Day
            HijriCalendar hijriCalendar1 = new HijriCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH));

            // Returns day back to normal day after subtraction
            calendar.add(Calendar.DATE, 1);

            String st = hijriCalendar1.formatDate();

            String p = hijriCalendar1.getWeekdayName();

            String nameDay;

            if (p.contains("SATURDAY")) {
                nameDay = "Sat" + ", " + p.replace("SATURDAY", "");
            } else if (p.contains("SUNDAY")) {
                nameDay = "Sun" + ", " + p.replace("SUNDAY", "");
            } else if (p.contains("MONDAY")) {
                nameDay = "Mon" + ", " + p.replace("MONDAY", "");
            } else if (p.contains("TUESDAY")) {
                nameDay = "Tue" + ", " + p.replace("TUESDAY", "");
            } else if (p.contains("THURSDAY")) {
                nameDay = "Thu" + ", " + p.replace("THURSDAY", "");
            } else if (p.contains("FRIDAY")) {
                nameDay = "Fri" + ", " + p.replace("FRIDAY", "");
            } else if (p.contains("WEDNESDAY")) {
                nameDay = "Wed" + ", " + p.replace("WEDNESDAY", "");
            } else {
                nameDay = p;
            }



        // lunar month and year of today

         hijriMonth = hijriCalendar1.hijriMonth;
         hijriYear = hijriCalendar1.hijriYear;
            // Style 1 takes the Arabic name from the field array, indexed from the 1-based Hijri
            // month; any other style uses the converter's own month name.
            if (monthNameStyle == 1) {
                monthView.setText(arabicMonthNames[hijriCalendar1.hijriMonth - 1] + " " + hijriCalendar1.hijriYear);
            }else{
            monthView.setText(hijriCalendar1.getMonthName() + " " + hijriCalendar1.hijriYear);
            }

            // Draws today's Hijri month; the arrows step from the stored hijriMonth and hijriYear
            // set just above.
            loadMonth(hijriMonth,hijriYear);



        // Four entries go in per special day, in this order: the special-day name, the Gregorian
        // date as "day Mon", the Hijri day with its month name, and the two-letter weekday.
        ArrayList<String> eventDataName = new ArrayList<>();
        ArrayList<String> events = new ArrayList<>();
        // The events list covers every day of the current Gregorian year; unlike the month grid,
        // which holds a single month.
        for (int i = 1; i < 13; i++) {


            // Walks every month of the current year with the same one-day shift as loadMonth, so a
            // special day listed here matches the one the grid shows for that date.
            GregorianCalendar gc1 = new GregorianCalendar(year, i - 1, 1);
            int monthMax = gc1.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int ix = 1; ix <= monthMax; ix++) {
                Calendar c2 = Calendar.getInstance();
                c2.set(Calendar.YEAR, year);
                c2.set(Calendar.MONTH, i - 1);
                c2.set(Calendar.DAY_OF_MONTH, ix);
                // Moves back one gregorian day before the Hijri conversion, as the month grid does.
                c2.add(Calendar.DATE, -1);

                // Instance of Hijri Calendar for this gregorian day
                HijriCalendar hCal = new HijriCalendar(c2.get(Calendar.YEAR), c2.get(Calendar.MONTH) + 1,
                        c2.get(Calendar.DAY_OF_MONTH));
                // Returns day back to normal day after subtraction
                c2.add(Calendar.DATE, 1);


                String name = hCal.getSpecialDay();

                // An empty special-day string marks an ordinary day and adds nothing.
                if (!name.equals("")) {
                    // The weekday of the real day, as the month grid shows it.
                    String weekday = c2.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH).toUpperCase(Locale.ENGLISH);

                    events.add(name + " : " + c2.get(Calendar.DAY_OF_MONTH) + " " + monthShortName(c2.get(Calendar.MONTH) + 1) + "     :    " + hCal.formatDate() + "    :   " + weekdayShortName(weekday));
                    eventDataName.add(name);
                    // A month name containing "REBIULAVVAL" is replaced as a whole by "RABIAWAL";
                    // every other name from the converter is used unchanged.
                    String hMonth = hCal.getMonthName().contains("REBIULAVVAL") ? "RABIAWAL" : hCal.getMonthName();
                    eventDataName.add(c2.get(Calendar.DAY_OF_MONTH) + " " + monthShortName(c2.get(Calendar.MONTH) + 1));
                    eventDataName.add(hCal.dayOfMonth + " " + hMonth);
                    // The weekday was taken as the full English name in upper case, so
                    // weekdayShortName matches it, e.g. "FRIDAY" gives "Fr".
                    eventDataName.add(weekdayShortName(weekday));


                }
            }
        }


          // Import_islamic_dates receives the flat list, grouped in fours as described above.
          Import_islamic_dates eventsAdapter = new Import_islamic_dates(getActivity(), eventDataName);

          eventsGrid.setAdapter(eventsAdapter);


        // The headers start on Sunday, matching the leading blanks that loadMonth counts from
        // Sunday.
        ArrayList<String> day = new ArrayList<>();

        day.add("Su");
        day.add("Mo");
        day.add("Tu");
        day.add("We");
        day.add("Th");
        day.add("Fr");
        day.add("Sa");

        // A second set of seven labels in the same Sunday-first order, passed alongside the
        // two-letter names.
        ArrayList<String> monthDay = new ArrayList<>();
        monthDay.add("الاحد ");
        monthDay.add("الاثنين ");
        monthDay.add("الثلاثاء ");
        monthDay.add("الاربعاء ");
        monthDay.add("الخميس ");
        monthDay.add("الجمعة ");
        monthDay.add("السبت ");




            WeekdayNamesAdapter weekdaysAdapter = new WeekdayNamesAdapter(getActivity(), day,monthDay);
            weekdayNamesGrid.setAdapter(weekdaysAdapter);


        // setOnClickListener replaces any earlier listener, so each refresh leaves one listener
        // per arrow. Both listeners change the shared hijriMonth and hijriYear, then redraw
        // through loadMonth.
        prevButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Month 1 wraps to 12, and only that wrap decrements the year, so 1/1446 becomes
                // 12/1445.
                hijriMonth = hijriMonth==1?12:(hijriMonth-1);

                if(hijriMonth==12){hijriYear=(hijriYear-1);}

                // monthNameStyle is read at click time, so a style change applies from the next
                // arrow press.
                if (monthNameStyle == 1) {
                    monthView.setText(arabicMonthNames[hijriMonth - 1] + ", " + hijriYear);
                }else{
                monthView.setText(englishMonthNames[hijriMonth - 1] + ", " + hijriYear);
                }

                loadMonth(hijriMonth,hijriYear);

            }

        });

        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                hijriMonth =hijriMonth==12?1:(hijriMonth+1);


                // Month 12 wraps to 1, and only that wrap increments the year, so 12/1445 becomes
                // 1/1446.
                if(hijriMonth==1){hijriYear=(hijriYear+1);}

                if (monthNameStyle == 1) {
                    monthView.setText(arabicMonthNames[hijriMonth - 1] + ", " + hijriYear);
                }else{
                monthView.setText(englishMonthNames[hijriMonth - 1] + ", " + hijriYear);
                }

                loadMonth(hijriMonth,hijriYear);



            }

        });

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Keys are compared without regard to case, and only the two keys read in onCreate are
        // acted on. The new values are only stored; nothing is redrawn until the next
        // refreshCalendar or loadMonth.
        if(key.equalsIgnoreCase("hijriDigits")){
            digitStyle = prefs.getInt(key,0);
        }else if(key.equalsIgnoreCase("hijriMonths")){
            monthNameStyle = prefs.getInt(key,1);
        }
    }



    /**
     * Expects the full upper-case English weekday name, as built in loadMonth and refreshCalendar;
     * any other input, lower case included, returns "".
     */
    public String weekdayShortName(String name){

        String weekday;
        if(name.equals("WEDNESDAY")){
            weekday = "We";
        }else if(name.equals("SATURDAY")){
            weekday = "Sa";
        }else if(name.equals("SUNDAY")){
            weekday = "Su";
        }else if(name.equals("MONDAY")){
            weekday = "Mo";
        }else if(name.equals("TUESDAY")){
            weekday = "Tu";
        }else if(name.equals("THURSDAY")){
            weekday = "Th";
        }else if(name.equals("FRIDAY")){
            weekday = "Fr";
        }else {
            weekday = "";
        }
        return weekday;
    }

    /**
     * Takes a 1-based month (1 = Jan); anything outside 1 to 12 gives "".
     */
    public String monthShortName(int i) {

        String month;
        switch (i){
            case 1:
                month = "Jan";
                break;
            case 2:
                month = "Feb";
                break;
            case 3:
                month = "Mar";
                break;
            case 4:
                month = "Apr";
                break;
            case 5:
                month = "May";
                break;
            case 6:
                month = "Jun";
                break;
            case 7:
                month = "Jul";
                break;
            case 8:
                month = "Aug";
                break;
            case 9:
                month = "Sep";
                break;
            case 10:
                month = "Oct";
                break;
            case 11:
                month = "Nov";
                break;
            case 12:
                month = "Dec";
                break;
            default:
                month = "";
        }

        return month;
    }

    /**
     * Gives the same names for a 0-based month, as Calendar.MONTH counts (0 = Jan). That is why
     * loadMonth passes mo directly but mon - 1 for its 1-based gregorianMonth.
     */
    public String monthShortNameZeroBased(int i) {

        String month;
        switch (i){
            case 0:
                month = "Jan";
                break;
            case 1:
                month = "Feb";
                break;
            case 2:
                month = "Mar";
                break;
            case 3:
                month = "Apr";
                break;
            case 4:
                month = "May";
                break;
            case 5:
                month = "Jun";
                break;
            case 6:
                month = "Jul";
                break;
            case 7:
                month = "Aug";
                break;
            case 8:
                month = "Sep";
                break;
            case 9:
                month = "Oct";
                break;
            case 10:
                month = "Nov";
                break;
            case 11:
                month = "Dec";
                break;
            default:
                month = "";
        }

        return month;
    }
}
