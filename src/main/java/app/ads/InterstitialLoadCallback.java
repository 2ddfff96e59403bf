/*
 * Stores the outcome of an interstitial ad request in one of two static AdStore slots chosen by
 * kind: 0 targets interstitialAd, and any other value targets backupInterstitialAd. A loaded ad
 * replaces the slot's content, and a failure sets it to null. Only kind 0 writes log messages.
 */
package app.ads;

import android.util.Log;

import config.AdStore;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialLoadCallback extends AdLoadCallback {
    public final int kind;

    public InterstitialLoadCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.kind) {
            case 0:
                Log.d("ContentValues", loadAdError.getMessage());
                AdStore.interstitialAd = null;
                return;
            // Every nonzero kind, not only 1, lands in the backup slot.
            default:
                AdStore.backupInterstitialAd = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(Object ad) {
        int i = this.kind;
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        switch (i) {
            case 0:
                AdStore.interstitialAd = interstitialAd;
                Log.d("ContentValues", "Inters Ad was loaded.");
                return;
            default:
                AdStore.backupInterstitialAd = interstitialAd;
                return;
        }
    }
}
