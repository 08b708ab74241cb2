/*
 * Shows each string of a list, such as the weekday headings, in its own inflated text item.
 * getView inflates a fresh item layout on every call and puts the string at that position into its
 * text view.
 */
package com.pelsarex.islamic.hijri.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class General_Adps extends BaseAdapter {

	Context mctx;
	ArrayList<String> headings;
	
	public General_Adps(Context ctx, ArrayList <String> toshow){
		mctx = ctx;
		headings=toshow;
	
	}
	@Override
	public int getCount() {
		return headings.size();
	}

	@Override
	public Object getItem(int position) {
		return headings.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The inflater comes from the context's system service, so any Context works here, unlike
		// the grid adapter that casts to Activity.
		LayoutInflater inflater = (LayoutInflater) mctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gridView = new View(mctx);
			gridView = inflater.inflate(R.layout.days_items_name , null);
		TextView textView_Phone = (TextView) gridView.findViewById(R.id.day_desc_name);
			textView_Phone.setText(headings.get(position));
		return gridView;
	}

}
