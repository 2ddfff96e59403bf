/* Stand-in for Google Mobile Ads' InterstitialAd (see BlankAd). */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BlankAd;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAd {
    private FullScreenContentCallback callback;

    /**
     * Ignores the context and request; only an empty or null ad unit id fails the load.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, AdLoadCallback<InterstitialAd> loadCallback) {
        BlankAd.load(adUnitId, loadCallback, new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        BlankAd.show(activity, callback);
    }
}
