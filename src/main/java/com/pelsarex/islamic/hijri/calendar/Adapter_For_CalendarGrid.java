/*
 * Binds a list of CalendarMonthObject cells to grid item views, one view per list entry. getView
 * reuses a recycled view through the RowItem holder kept in its tag. It then fills or blanks the
 * Hijri day, Gregorian day and speciality text, based on the cell's dataset flag and Hijri day.
 */
package com.pelsarex.islamic.hijri.calendar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class Adapter_For_CalendarGrid extends BaseAdapter {
	Context mctx;
	/**
	 * Cell data indexed by grid position; its size is the number of cells the grid draws.
	 */
	ArrayList<CalendarMonthObject> months;

	public Adapter_For_CalendarGrid(Context ctx, 
			ArrayList<CalendarMonthObject> month) {
		mctx = ctx;
		months = month;
	}

	@Override
	public int getCount() {
		return months.size();
	}

	@Override
	public Object getItem(int position) {
		return months.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RowItem holder;
		View v = convertView;
		// A view is inflated only when the grid has none to recycle; the child views are looked up
		// once and cached in a RowItem on the view's tag, so a reused view skips findViewById.
		if (v == null) {
			// The context is cast to Activity to reach its layout inflater, so this adapter must
			// be built with an Activity as its context.
			v = ((Activity) mctx).getLayoutInflater().inflate(R.layout.calendar_grid_item,
					parent, false);
			holder = new RowItem();

			holder.txtlayout = (RelativeLayout) v
					.findViewById(R.id.cui_item_layout);
			holder.islamicDate = (TextView) v
					.findViewById(R.id.cui_item_Islamic);
			holder.geography_date = (TextView) v.findViewById(R.id.cui_item_geo);
			holder.speciality = (TextView) v.findViewById(R.id.cu_item_speciality);
			holder.bottom = (ImageView) v.findViewById(R.id.botom_divider);
			holder.left = (ImageView) v.findViewById(R.id.left_divider);
			holder.right = (ImageView) v.findViewById(R.id.right_divider);
			holder.txtlayout.setTag(Integer.valueOf(position));
			v.setTag(holder);
		} else {
			holder = (RowItem) v.getTag();
		}
		// A cell is drawn as a date only when its dataset flag is true and its Hijri day is zero
		// or more; otherwise its texts and dividers are cleared or hidden, so a recycled view does
		// not keep an earlier cell's content.
		if (months.get(position).getdataset() && months.get(position).getHijriDay() >= 0) {
			holder.geography_date.setVisibility(View.VISIBLE);
			holder.islamicDate.setText(months.get(position).getHijriDay()+"");	              
			holder.geography_date.setText(months.get(position).getGeorgDay()+""); 
			// A non-empty speciality shows the speciality text and all three dividers; an empty
			// one hides them, which is needed because the view may come from a cell that showed
			// them.
			if (!months.get(position).getSpeciality().equals("")) {
				holder.speciality.setVisibility(View.VISIBLE);
				holder.left.setVisibility(View.VISIBLE);
				holder.right.setVisibility(View.VISIBLE);
				holder.bottom.setVisibility(View.VISIBLE);
				holder.speciality.setText(months.get(position).getSpeciality());
			}else {
				holder.speciality.setVisibility(View.GONE);
				holder.speciality.setVisibility(View.INVISIBLE);
				holder.left.setVisibility(View.GONE);
				holder.left.setVisibility(View.INVISIBLE);
				holder.right.setVisibility(View.GONE);
				holder.right.setVisibility(View.INVISIBLE);
				holder.bottom.setVisibility(View.GONE);
				holder.bottom.setVisibility(View.INVISIBLE);
			}
		}else {
			// Only the Hijri day text is cleared; the Gregorian text is hidden instead and is set
			// again when the view next shows a dated cell.
			holder.islamicDate.setText("");
			holder.speciality.setVisibility(View.GONE);
			holder.speciality.setVisibility(View.INVISIBLE);
			holder.left.setVisibility(View.GONE);
			holder.left.setVisibility(View.INVISIBLE);
			holder.right.setVisibility(View.GONE);
			holder.right.setVisibility(View.INVISIBLE);
			holder.bottom.setVisibility(View.GONE);
			holder.bottom.setVisibility(View.INVISIBLE);
			holder.geography_date.setVisibility(View.GONE);
			holder.geography_date.setVisibility(View.INVISIBLE);
		}

		return v;
	}

	/**
	 * View holder stored in each item view's tag; its fields are filled once at inflation and read
	 * on every later reuse.
	 */
	static class RowItem {
		RelativeLayout txtlayout;
		TextView islamicDate, geography_date, speciality;
		ImageView bottom, right, left;
	};

}
