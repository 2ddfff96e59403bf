/* Stand-in for Google Mobile Ads' LoadAdError (see BlankAd). */
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    /**
     * This takes only a message, where the library's constructor also takes a code, domain, cause
     * and response info.
     */
    public LoadAdError(String message) {
        super(message);
    }
}
