/*
 * Handles the postpone button of the rate prompt. It dismisses the RateState dialog if a callback
 * is registered, then schedules a reminder and resets RatePrompt's counter.
 */
package app.rate.dialog;

import android.content.Context;
import android.content.DialogInterface;

import app.hijri.calendar.core.main.RateState;

public final class PostponeRateListener
    implements android.content.DialogInterface.OnClickListener
{
    public final Context context;

    public void onClick(DialogInterface dialogInterface, int i)
    {
        if(RatePrompt.callback != null)
        {
            ((RateState)RatePrompt.callback).rateDialog.dismiss();
        }
        // Runs with or without a callback.
        RatePrompt.scheduleReminder(context);
        RatePrompt.resetCounter(context);
    }

    public PostponeRateListener(Context context1)
    {
        context = context1;
    }
}
