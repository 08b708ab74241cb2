// Stand-in for the ads SDK (not served): the load and show behaviour shared by the
// stand-in's interstitial and app-open ads. No network and no ad content.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {

    /** Posts the load's result on the main looper: the ad, or an error for an empty ad unit id. */
    protected static <AdT extends FullScreenAd> void deliver(String adUnitId, AdLoadCallback<AdT> callback, AdT ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Missing ad unit id."));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    /** Reports "showed" at once and "dismissed" once the main looper runs again. */
    protected static void present(FullScreenContentCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(callback::onAdDismissedFullScreenContent);
    }
}
