/*
 * Shows today's date on a home-screen widget, both as a Hijri date from HijriCalendar and as a
 * Gregorian day, short month and year. The system calls onUpdate, which hands off to showUpdates.
 * That method reads the device clock, fills three text views and makes a tap open MainActivity. It
 * then pushes the views to every placed instance of this provider.
 */
package com.pelsarex.islamic.hijri.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import app.hijri.astro.HijriCalendar;
import com.pelsarex.islamic.hijri.calendar.MainActivity;
import com.pelsarex.islamic.hijri.calendar.R;

import java.util.Calendar;

public class Widget extends AppWidgetProvider
{

@Override
public void onUpdate(Context context,
                     AppWidgetManager appWidgetManager,
                     int[] appWidgetIds)
{
   super.onUpdate(context, appWidgetManager, appWidgetIds);
   // The given appWidgetIds are not passed on; showUpdates updates all instances by component name
   // instead.
   showUpdates(context);
}



public void showUpdates(Context ctx)
{
    
    Calendar    d=Calendar.getInstance();
    // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12. For example, March reads 2 and
    // becomes 3, which matches both the switch cases and the month HijriCalendar is given.
    int         year=d.get(Calendar.YEAR),
                month=d.get(Calendar.MONTH)+1,
                day=d.get(Calendar.DAY_OF_MONTH);
    
    HijriCalendar   hjln=new HijriCalendar(year,month,day);
        
    String  is_date=hjln.formatDate(),
            geo_date="",
            is_day=hjln.getWeekdayName();
            
    // Each case builds day, month label and year. Day 5 of month 3 gives "5 Mar , " and then the
    // year. The empty default stays only if no case matches, and month is always 1 to 12.
    switch(month)
    {
        case    1:
            geo_date=day+" Jan , "+year;
        break;
        
        case    2:
            geo_date=day+" Feb , "+year;
        break;
        
        case    3:
            geo_date=day+" Mar , "+year;
        break;
        
        case    4:
            geo_date=day+" April , "+year;
        break;
        
        case    5:
            geo_date=day+" May , "+year;
        break;
        
        case    6:
            geo_date=day+" Jun , "+year;
        break;
        
        case    7:
            geo_date=day+" July , "+year;
        break;
        
        case    8:
            geo_date=day+" Aug , "+year;
        break;
        
        case    9:
            geo_date=day+" Sep , "+year;
        break;
        
        case    10:
            geo_date=day+" Oct , "+year;
        break;
        
        case    11:
            geo_date=day+" Nov , "+year;
        break;
        
        case    12:
            geo_date=day+" Dec , "+year;
        break;
    }
    
    
    RemoteViews   screen=new RemoteViews(ctx.getPackageName(),
                                          R.layout.widget);
                                          
    Intent  intant=new Intent(ctx,MainActivity.class);
                                          
    PendingIntent   pendingIntent=PendingIntent.getActivity(ctx,0,intant,0);
                            
    screen.setTextViewText(R.id.w_islamic,is_date);
    screen.setTextViewText(R.id.w_georgian,geo_date);
    screen.setTextViewText(R.id.w_day,is_day);
    screen.setOnClickPendingIntent(R.id.widget,pendingIntent);
    
    // The ComponentName names this provider class, so updateAppWidget gives the same views to
    // every placed widget.
    ComponentName   cname=new ComponentName(ctx,Widget.class);
    AppWidgetManager    amanager=AppWidgetManager.getInstance(ctx);
    
    amanager.updateAppWidget(cname,screen);
}
}
