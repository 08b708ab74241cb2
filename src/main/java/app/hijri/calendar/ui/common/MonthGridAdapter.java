/*
 * Feeds a month grid from DayInfo cells. The constructor copies each DayInfo into a
 * CalendarMonthObject and hands that list to the parent adapter, which builds the cell views.
 * getView then only replaces the Hijri day text, and only when digitStyle is 0. The days list is
 * kept as given, so a grid position indexes the same cell in both lists.
 */
package app.hijri.calendar.ui.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsarex.islamic.hijri.calendar.Adapter_For_CalendarGrid;
import com.pelsarex.islamic.hijri.calendar.CalendarMonthObject;
import com.pelsarex.islamic.hijri.calendar.MonthAdapterForDates;
import com.pelsarex.islamic.hijri.calendar.R;

import java.util.ArrayList;

/**
 * The month grid's cells over DayInfo. digitStyle 0 shows the Hijri day in Arabic-Indic digits,
 * 1 in Latin digits.
 */
public class MonthGridAdapter extends Adapter_For_CalendarGrid {

    public final ArrayList<DayInfo> days;
    public final int digitStyle;

    public MonthGridAdapter(Context context, ArrayList<DayInfo> days, int digitStyle) {
        super(context, toMonthObjects(days));
        this.days = days;
        this.digitStyle = digitStyle;
    }

    /**
     * Makes one CalendarMonthObject per DayInfo, in the same order and blanks included, so index i
     * means the same cell here and in days.
     */
    static ArrayList<CalendarMonthObject> toMonthObjects(ArrayList<DayInfo> days) {
        ArrayList<CalendarMonthObject> cells = new ArrayList<>();
        for (DayInfo day : days) {
            CalendarMonthObject cell = new CalendarMonthObject();
            cell.setdataset(day.inMonth);
            cell.sethijriDay(day.hijriDay);
            cell.sethijriMonth(day.hijriMonth);
            cell.setgeorgianDay(day.gregorianDay);
            cell.setgeorgianMonth(day.gregorianMonth);
            cell.setSpeciality(day.specialDay);
            cell.setDayName(day.weekdayName);
            cells.add(cell);
        }
        return cells;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        // Blank cells, and every cell under digitStyle 1, are returned exactly as the parent
        // adapter drew them.
        if (digitStyle == 0 && days.get(position).inMonth) {
            TextView islamicDate = v.findViewById(R.id.cui_item_Islamic);
            islamicDate.setText(MonthAdapterForDates.GetDateInIs(String.valueOf(days.get(position).hijriDay)));
        }
        return v;
    }
}
