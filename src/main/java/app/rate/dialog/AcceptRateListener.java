/*
 * Handles the accept button of the rate prompt. If a RateState callback is registered, it saves
 * rate_app as true and dismisses that dialog, then marks the prompt as shown through RatePrompt.
 */
package app.rate.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.hijri.calendar.core.main.RateState;

public final class AcceptRateListener
    implements android.content.DialogInterface.OnClickListener
{
    public final Context context;

    public void onClick(DialogInterface dialogInterface, int i)
    {
        if(RatePrompt.callback != null)
        {
            // The cast assumes the callback is a RateState; any other type throws
            // ClassCastException.
            RateState r = (RateState)RatePrompt.callback;
            SharedPreferences.Editor editor = r.prefs.edit();
            editor.putBoolean("rate_app", true);
            editor.commit();
            r.rateDialog.dismiss();
        }
        // Runs even when no callback is registered.
        RatePrompt.setRatePromptShown(context, true);
    }

    public AcceptRateListener(Context context1)
    {
        context = context1;
    }
}
