// Stand-in for the ads SDK (not served): only the members that the app calls.
package com.google.android.gms.ads;

/** Why an ad could not be loaded or shown. */
public class AdError {

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
