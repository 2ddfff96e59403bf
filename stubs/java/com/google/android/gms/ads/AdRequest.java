/* Stand-in for Google Mobile Ads' AdRequest (see BlankAd): a blank ad needs no targeting. */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
