package app.hijri.calendar.core.main;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import app.rate.dialog.RatePrompt;

/**
 * What the rating prompt's buttons need: the preferences that hold "rate_app", and the prompt.
 */
public class RateState {

    public final SharedPreferences prefs;
    public final AlertDialog rateDialog;

    public RateState(Context context, SharedPreferences prefs) {
        this.prefs = prefs;
        this.rateDialog = RatePrompt.pendingDialogs == null ? null : RatePrompt.pendingDialogs.get();
    }
}
