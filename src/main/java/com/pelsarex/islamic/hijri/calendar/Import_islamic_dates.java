/*
 * Lists strings, one inflated text item per entry, in the same way as the weekday heading adapter
 * but with its own layout. getItem and getItemId both return the position itself rather than the
 * string. A caller that reads an item therefore gets an Integer index and must look the text up in
 * its own list.
 */
package com.pelsarex.islamic.hijri.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class Import_islamic_dates  extends BaseAdapter{


	Context mctx;
	ArrayList<String> headings;
	public Import_islamic_dates(Context ctx, ArrayList<String> hdngs){
		mctx = ctx;
		headings = hdngs;
	}
	
	@Override
	public int getCount() {
		return headings.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) mctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gridView = new View(mctx);
			gridView = inflater.inflate(R.layout.days_imp_c , null);	
		TextView months_dates = (TextView) gridView.findViewById(R.id.imp_date_is);
				months_dates.setText(headings.get(position));

	return gridView;
}
}
