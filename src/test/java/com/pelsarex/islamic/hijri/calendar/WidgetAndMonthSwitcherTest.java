/*
 * Robolectric tests for the home-screen widget and the Month_Switcher screen. The WidgetHost
 * shadow routes a provider-wide widget update to every placed id, so both widgets from
 * createWidgets receive the provider's views. The first test checks each widget's Hijri date,
 * Gregorian date and weekday, then that a click starts MainActivity. The helpers open
 * Month_Switcher with Month and Year extras and read each grid cell's text through its adapter.
 */
package com.pelsarex.islamic.hijri.calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.RemoteViews;

import com.pelsarex.islamic.hijri.widget.Widget;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.ArrayList;
import java.util.Calendar;

import app.hijri.astro.HijriCalendar;

/** The older version's home-screen widget and Month_Switcher screen. */
public class WidgetAndMonthSwitcherTest extends AppTest {

    /** The launcher's widget host: an update for the provider reaches each of its placed widgets. */
    @Implements(AppWidgetManager.class)
    public static class WidgetHost extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Forwards to the per-id overload with all ids placed for this provider.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    @Test
    @Config(shadows = WidgetHost.class)
    public void everyPlacedWidgetShowsTodayAndOpensTheApp() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int[] ids = widgets.createWidgets(Widget.class, R.layout.widget, 2);
        Calendar now = Calendar.getInstance();
        // Passes today's Gregorian fields, shifting Calendar's 0-based month to 1-based.
        HijriCalendar today = new HijriCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        // Indexed by Calendar.MONTH, where 0 is January; the mixed abbreviations must match the
        // widget's text exactly.
        String[] months = {"Jan", "Feb", "Mar", "April", "May", "Jun", "July", "Aug", "Sep", "Oct", "Nov", "Dec"};
        for (int id : ids) {
            View widget = widgets.getViewFor(id);
            assertEquals(today.formatDate(), text(widget.findViewById(R.id.w_islamic)));
            // Day 5 of month index 0, for example, is expected as "5 Jan , " followed by the year.
            assertEquals(now.get(Calendar.DAY_OF_MONTH) + " " + months[now.get(Calendar.MONTH)] + " , " + now.get(Calendar.YEAR),
                    text(widget.findViewById(R.id.w_georgian)));
            assertEquals(today.getWeekdayName(), text(widget.findViewById(R.id.w_day)));
        }

        // Clicks the second widget, so the check covers more than the first placed one.
        widgets.getViewFor(ids[1]).performClick();
        assertEquals(MainActivity.class.getName(), lastStarted().getComponent().getClassName());
    }

    static ArrayList<String> cells(Month_Switcher screen, int grid) {
        GridView view = screen.findViewById(grid);
        ArrayList<String> texts = new ArrayList<>();
        for (int i = 0; i < view.getCount(); i++) {
            // The weekday header grid keeps its text in day_desc_name; any other grid is read as a
            // month grid. A null convertView makes the adapter build a fresh cell.
            texts.add(text(view.getAdapter().getView(i, null, view).findViewById(grid == R.id.days_name
                    ? R.id.day_desc_name : R.id.co_list_names_ge)));
        }
        return texts;
    }

    static Month_Switcher open(int month, int year) {
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("Month", month).putExtra("Year", year);
        // setup() drives the activity from create through resume, so the grids have adapters
        // before they are read.
        return Robolectric.buildActivity(Month_Switcher.class, intent).setup().get();
    }

    @Test
    public void monthSwitcherShowsTheHijriMonthOfItsExtras() {
        Month_Switcher ramadan = open(9, 1435);
        assertEquals("RAMADHAN , 1435", text(ramadan.findViewById(R.id.b_current_month)));
        assertEquals("[Sun, Mon, Tue, Wedne, Thurs, Fri, Sat]", cells(ramadan, R.id.days_name).toString());
        // 1 Ramadan 1435 was Saturday 28 June 2014.
        ArrayList<String> days = cells(ramadan, R.id.month_grid);
        // Six blanks put day 1 in the seventh column, under Sat; cells read "day/month".
        assertEquals("[, , , , , , 1/9, 2/9]", days.subList(0, 8).toString());
        assertEquals("30/9", days.get(days.size() - 1));

        // Rajab 1448, outside the older 2013-2014 scan: 1 Rajab is Thursday 10 December 2026.
        Month_Switcher rajab = open(7, 1448);
        assertEquals("RAJAB , 1448", text(rajab.findViewById(R.id.b_current_month)));
        // Four blanks put day 1 in the fifth column, under Thurs.
        assertEquals("[, , , , 1/7, 2/7]", cells(rajab, R.id.month_grid).subList(0, 6).toString());
    }
}
