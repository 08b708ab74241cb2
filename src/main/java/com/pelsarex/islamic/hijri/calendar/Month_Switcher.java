/*
 * Shows one Hijri month as a grid. It reads the month and year from the launching intent, sets the
 * month-name and weekday headings, then finds every Gregorian day that falls in that Hijri month
 * and lays the days out. The calls must run in order: IntializeArrayLists creates the lists,
 * UpdatingforMonthAndYear fills them in date order, and UpdateForMonthGergion pads the start of
 * the grid and hands the cells to the grid adapter. The weekday of the first day found decides how
 * many blank cells come before it.
 */
package com.pelsarex.islamic.hijri.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;
import android.widget.TextView;

import app.hijri.astro.HijriCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class Month_Switcher extends Activity {

	GridView dates;
	HijriCalendar hjl;
	ArrayList <String> monthinislamic,monthingeorgian;
	ArrayList <String> daysforeachday;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.month_view);

		Intent from =getIntent();
		// The month is expected to be 1 to 12 because it is used as
		// is_month_names[islamicmonth-1]; for example, 9 shows "RAMADHAN".
		int islamicmonth = from.getIntExtra("Month", 0);
		int islamicyear = from.getIntExtra("Year", 0);

		Log.i("Sent from last activity is ", islamicmonth+" / year "+islamicyear);

		GridView Days =(GridView)findViewById(R.id.days_name);

		String []is_month_names={"MUHARRAM", "SAFAR","REBIULAVVAL","REBIULAHIR","JAMIZIALAVVAL"
				,"JAMIZIALAHIR","RAJAB","SHABAN","RAMADHAN","SHAVVAL","ZILKADE","ZILHICCE",};
		
		TextView curent = (TextView)findViewById(R.id.b_current_month);
		
		curent.setText(is_month_names[islamicmonth-1]+ " , "+islamicyear);

		dates =(GridView)findViewById(R.id.month_grid);

		// The headings start on Sunday, matching UpdateForMonthGergion, where a Sunday start adds
		// no blank cells.
		ArrayList <String> days_names_headings = new ArrayList<String>();
		days_names_headings.add("Sun");
		days_names_headings.add("Mon");
		days_names_headings.add("Tue");
		days_names_headings.add("Wedne");
		days_names_headings.add("Thurs");
		days_names_headings.add("Fri");
		days_names_headings.add("Sat");
		
		General_Adps gnl =new General_Adps(Month_Switcher.this,days_names_headings);
		Days.setAdapter(gnl);

		IntializeArrayLists();

		UpdatingforMonthAndYear (islamicmonth,islamicyear);

		UpdateForMonthGergion();


	}
	
	public void IntializeArrayLists(){
		monthinislamic = new ArrayList<String>();
		monthingeorgian = new ArrayList<String>();
		daysforeachday= new ArrayList<String>();
	}

	/**
	 * Scans 24 Gregorian months from the year HijriCalendar gives for the start of the Hijri year,
	 * converts each day, and keeps the days whose Hijri year and month both match. The scan runs
	 * forward, so matches are appended in date order and the earliest matching day sits at index 0
	 * of all three lists.
	 */
	public void UpdatingforMonthAndYear(int toCheckMonth, int toCheckInYear){
		// The Gregorian days of the two years that the Hijri year spans are scanned.
		int firstYear = HijriCalendar.gregorianYearOfStart(toCheckInYear);
		for (int foryears=firstYear;foryears<firstYear+2;foryears++){
			for (int formonths=1;formonths<13;formonths++){
				// getActualMaximum gives the true month length, such as 29 for February 2024 and
				// 28 for February 2023, so no date past the month's end is built; the month
				// argument is 0-based, hence formonths-1.
				int daysInMonth = new GregorianCalendar(foryears, formonths-1, 1).getActualMaximum(
						GregorianCalendar.DAY_OF_MONTH);
				for (int fordays=1;fordays<=daysInMonth;fordays++){
					// Each day gets a new Calendar that keeps the current time of day; only the
					// year, month and date are replaced, and MONTH takes the 0-based value.
					Calendar re_now= Calendar.getInstance();
					re_now.set(Calendar.YEAR, foryears);	// year set
					re_now.set(Calendar.MONTH, formonths-1);	// month Set
					re_now.set(Calendar.DATE, fordays); // day set 

					// HijriCalendar is given a 1-based month, so the 0-based Calendar month has
					// one added back.
					HijriCalendar hjl_search = new HijriCalendar(re_now.get(Calendar.YEAR),
							re_now.get(Calendar.MONTH)+1,
							re_now.get(Calendar.DAY_OF_MONTH) );

					int re_search_year = hjl_search.hijriYear;
					int re_search_month = hjl_search.hijriMonth;
					int re_search_day = hjl_search.dayOfMonth;

					if((re_search_year==toCheckInYear) && (re_search_month==toCheckMonth) ){
						// Entries take the form "day/month", for example "1/9", and become the
						// grid cell text; monthingeorgian and daysforeachday receive their entries
						// at the same index.
						monthinislamic.add(re_search_day+"/"+re_search_month);
						monthingeorgian.add(re_now.get(Calendar.DAY_OF_MONTH)+"/"+(re_now.get(Calendar.MONTH)+1)+
								"/"+re_now.get(Calendar.YEAR));

						daysforeachday.add(hjl_search.getWeekdayName());
					}
				} 
			}
		}
	}

	/**
	 * Needs at least one day found, and compares its weekday name with upper-case English names;
	 * SUNDAY or any other value adds no padding. For a WEDNESDAY start, three "no" cells come
	 * first, so day one sits at index 3 under the "Wedne" heading.
	 */
	public void UpdateForMonthGergion(){

		ArrayList <String> fordrawing = new ArrayList<String>();
		
		if(daysforeachday.get(0).equals("MONDAY")){
			fordrawing.add("no");
		}else if(daysforeachday.get(0).equals("TUESDAY")){
			fordrawing.add("no");
			fordrawing.add("no");
		}else if(daysforeachday.get(0).equals("WEDNESDAY")){
			fordrawing.add("no");
			fordrawing.add("no");
			fordrawing.add("no");
		}
		else if(daysforeachday.get(0).equals("THURSDAY")){
			fordrawing.add("no");
			fordrawing.add("no");
			fordrawing.add("no");
			fordrawing.add("no");
		}
		else if(daysforeachday.get(0).equals("FRIDAY")){
			fordrawing.add("no");
			fordrawing.add("no");
			fordrawing.add("no");
			fordrawing.add("no");
			fordrawing.add("no");
		}
		else if(daysforeachday.get(0).equals("SATURDAY")){
			fordrawing.add("no");
			fordrawing.add("no");
			fordrawing.add("no");
			fordrawing.add("no");
			fordrawing.add("no");
			fordrawing.add("no");
		}
		
		
		// The matched days follow the padding, so the cell count is padding plus days; for
		// example, 3 + 30 = 33 cells.
		for(int totaldays=0;totaldays<monthinislamic.size();totaldays++){
			fordrawing.add(monthinislamic.get(totaldays));
		}
		
		MonthAdapterForDates mnad = new MonthAdapterForDates(Month_Switcher.this, fordrawing);
		dates.setAdapter(mnad);
		
	}
}
