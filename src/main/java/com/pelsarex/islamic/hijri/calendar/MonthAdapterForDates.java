/*
 * Feeds the month grid: each string in the list becomes one cell, and the marker "no" pads the
 * leading cells so that day one lands under the right weekday heading. getView inflates a fresh
 * cell layout on each call and shows the string as given. A separate static helper maps day
 * numbers written as strings, "1" to "31", to fixed replacement strings.
 */
package com.pelsarex.islamic.hijri.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MonthAdapterForDates extends BaseAdapter {

	/**
	 * Cells in grid order: padding markers first, then entries such as "1/9" (Hijri day/month).
	 */
	ArrayList<String> hdngs;
	Context ctx;
	
	/**
	 * Package-private constructor, so only classes in this package, such as the month screen, can
	 * build the adapter; the list is stored as the reference passed in.
	 */
	MonthAdapterForDates (Context mctx, ArrayList<String> headings){
		hdngs=headings;
		ctx=mctx;
	}
	@Override
	public int getCount() {
		return hdngs.size();
	}

	@Override
	public Object getItem(int position) {
		return hdngs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
       LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gridView = new View(ctx);
			gridView = inflater.inflate(R.layout.days_items_combine , null);
		TextView months_dates_ge = (TextView) gridView.findViewById(R.id.co_list_names_ge);
		// A "no" cell comes before the first day and shows blank.
 		months_dates_ge.setText(hdngs.get(position).equals("no") ? "" : hdngs.get(position));
		 
		return gridView;
	}
	/**
	 * Tests the input against a fixed chain of equality checks, so only the exact strings "1" to
	 * "31" match. Inputs such as "01", " 1" or "32" fall through and return the empty string. A
	 * null argument throws NullPointerException on the first equals call.
	 */
	public static String GetDateInIs(String string) {
		String forreturn ="";
		// An empty input skips every test and leaves forreturn empty.
		if(!string.equals("")){
			if(string.equals("1")){
				forreturn="\u0661\u200e ";
			}else if(string.equals("2")){
				forreturn="\u0662";
				
			}else if(string.equals("3")){
				forreturn="\u0663";
				
			}else if(string.equals("4")){
				forreturn="\u0664";
				
			}else if(string.equals("5")){
				forreturn="\u0665\u200e";
				
			}else if(string.equals("6")){
				forreturn="\u0666";
				
			}else if(string.equals("7")){
				forreturn="\u0667";
				
			}else if(string.equals("8")){
				forreturn="\u0668";
				
			}else if(string.equals("9")){
				forreturn="\u0669";
				
			}
			else if(string.equals("10")){
				forreturn="\u0661\u0660\u200e";
				
			}
			else if(string.equals("11")){
				forreturn="\u0661\u200e\u0661\u200e";
				
			}else if(string.equals("12")){
				forreturn="\u0661\u200e\u0662\u200e";
				
			}
			else if(string.equals("13")){
				forreturn="\u0661\u200e\u0663\u200e";
				
			}
			else if(string.equals("14")){
				forreturn="\u0661\u0664\u200e\u200e";
				
			}
			else if(string.equals("15")){
				forreturn="\u0661\u0665\u200e";
				
			}
			else if(string.equals("16")){
				forreturn="\u0661\u0666\u200e\u200e";
				
			}
			else if(string.equals("17")){
				
				forreturn="\u0661\u200e\u0667\u200e";
			}
			else if(string.equals("18")){
				
				forreturn="\u0661\u200e\u0668\u200e";
			}
			else if(string.equals("19")){
				
				forreturn="\u0661\u200e\u0669";
			}
			else if(string.equals("20")){
				
				forreturn="\u0662\u200e\u0660\u200e";
			}
			else if(string.equals("21")){
				
				forreturn="\u0662\u0661\u200e";
			}
			else if(string.equals("22")){
				
				forreturn="\u0662\u200e\u0662\u200e";
			}
			else if(string.equals("23")){
				
				forreturn="\u0662\u200e\u0663\u200e";
			}
			else if(string.equals("24")){
				
				forreturn="\u0662\u0664\u200e";
			}
			else if(string.equals("25")){
				
				forreturn="\u0662\u200e\u0665";
			}
			else if(string.equals("26")){
				
				forreturn="\u0662\u200e\u0666\u200e";
			}
			else if(string.equals("27")){
				
				forreturn="\u0662\u0667\u200e\u200e";
			}
			else if(string.equals("28")){
				
				forreturn="\u0662\u0668\u200e\u200e";
			}
			else if(string.equals("29")){
				
				forreturn="\u0662\u0669\u200e";
			}
			else if(string.equals("30")){
				
				forreturn="\u0663\u200e\u0660\u200e";
			}
			else if(string.equals("31")){
				
				forreturn="\u0663\u0661\u200e\u200e";
			}
		}
		// Any input that matched no branch returns the initial empty string.
		return forreturn;
	}
}
