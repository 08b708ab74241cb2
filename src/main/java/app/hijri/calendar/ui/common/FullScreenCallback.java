/*
 * Keeps AppOpenManager's static isAdShowing flag in step with the app-open ad. It is set true when
 * the ad appears and false again when the ad is dismissed or fails to show.
 */
package app.hijri.calendar.ui.common;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.pelsarex.islamic.hijri.calendar.AppOpenManager;

/**
 * The app-open ad's content callback: once the ad is gone, it is cleared and MainActivity opens.
 */
public class FullScreenCallback extends FullScreenContentCallback {

    public final AppOpenManager appOpenManager;

    public FullScreenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isAdShowing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        closeAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        closeAd();
    }

    /**
     * Dismissal and a failed show both end here. The flag is static and shared, but appOpenAd is a
     * field of the one manager passed to the constructor.
     */
    void closeAd() {
        appOpenManager.appOpenAd = null;
        AppOpenManager.isAdShowing = false;
        appOpenManager.openMainActivity();
    }
}
