/*
 * Runs when the rate dialog is cancelled, for example by the back key. It dismisses the RateState
 * dialog if a callback exists, then schedules a reminder and resets the counter.
 */
package app.rate.dialog;

import android.content.Context;
import android.content.DialogInterface;

import app.hijri.calendar.core.main.RateState;

public final class CancelRateListener
    implements android.content.DialogInterface.OnCancelListener
{
    public final Context context;

    public void onCancel(DialogInterface dialogInterface)
    {
        if(RatePrompt.callback != null)
        {
            ((RateState)RatePrompt.callback).rateDialog.dismiss();
        }
        // These calls happen with or without a callback.
        RatePrompt.scheduleReminder(context);
        RatePrompt.resetCounter(context);
    }

    public CancelRateListener(Context context1)
    {
        context = context1;
    }
}
