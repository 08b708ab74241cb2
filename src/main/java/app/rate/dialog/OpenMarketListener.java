/*
 * Opens this app's store page when the rate button is clicked. It saves rate_app as true, starts a
 * view intent on a market: URI, and marks the prompt as shown.
 */
package app.rate.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import app.base.text.util.StringHelper;
import app.hijri.calendar.core.main.RateState;

public final class OpenMarketListener implements DialogInterface.OnClickListener
{
    public final Context context;

    public void onClick(DialogInterface dialogInterface, int i)
    {
        if (RatePrompt.callback != null)
        {
            SharedPreferences.Editor editor = ((RateState)RatePrompt.callback).prefs.edit();
            editor.putBoolean("rate_app", true);
            editor.commit();
        }
        String s = StringHelper.concat("market://details?id=", context.getPackageName());
        RatePrompt.helper.getClass();
        if (!TextUtils.isEmpty(null))
        {
            RatePrompt.helper.getClass();
            s = null;
        }
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(s)));
        }
        catch (ActivityNotFoundException e) {
            // If no installed app handles market: URIs, the same package page is opened through
            // the Play Store web address instead.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringHelper.newBuilder("http://play.google.com/store/apps/details?id=").append(context.getPackageName()).toString())));
        }
        // Reached only after one of the two intents has started without throwing.
        RatePrompt.setRatePromptShown(context, true);
    }

    public OpenMarketListener(Context context) {
        this.context = context;
    }
}
