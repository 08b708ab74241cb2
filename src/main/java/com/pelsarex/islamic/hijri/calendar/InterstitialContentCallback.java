package com.pelsarex.islamic.hijri.calendar;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The exit interstitial's content callback: once the ad is dismissed, the exit goes on to
 * ExitScreen.
 */
public class InterstitialContentCallback extends FullScreenContentCallback {

    public final Activity activity;

    public InterstitialContentCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.startActivity(new Intent(activity, ExitScreen.class).
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
