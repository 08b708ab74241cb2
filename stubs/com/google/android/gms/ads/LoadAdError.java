// Stand-in for the ads SDK (not served): only the members that the app calls.
package com.google.android.gms.ads;

/** Why an ad load failed. */
public final class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
