// Stand-in for the ads SDK (not served): only the members that the app calls.
package com.google.android.gms.ads;

/** One ad request; the stand-in sends nothing over the network. */
public class AdRequest {

    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
