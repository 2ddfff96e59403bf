/*
 * Passes a banner AdView's load-failure and close events on to an AdEventListener.
 */
package listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ads.AdEventListener;

/**
 * Banner listener of the exit, main and wallpaper screens: a failed load asks the
 * screen to retry, and a closed ad lets the screen release its banner.
 */
public final class BannerAdListener extends AdListener {
    public final AdEventListener activity;

    public BannerAdListener(AdEventListener activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The load error is dropped; the listener only learns through onAdShowFailed that loading
        // failed.
        activity.onAdShowFailed();
    }

    @Override
    public final void onAdClosed() {
        // A closed ad maps to onAdDismissed.
        activity.onAdDismissed();
    }
}
