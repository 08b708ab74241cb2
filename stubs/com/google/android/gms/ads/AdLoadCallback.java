// Stand-in for the ads SDK (not served): only the members that the app calls.
package com.google.android.gms.ads;

/** Receives the result of a full-screen ad load on the main thread. */
public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
