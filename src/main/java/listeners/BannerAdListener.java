package listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ads.AdEventListener;

/**
 * Banner listener of the exit (0), main (2) and wallpaper (5) screens: a failed load asks the
 * screen to retry, and a closed ad lets the screen release its banner.
 */
public final class BannerAdListener extends AdListener {
    public final int kind;
    public final AdEventListener activity;

    public BannerAdListener(int kind, AdEventListener activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.onAdShowFailed();
    }

    @Override
    public final void onAdClosed() {
        activity.onAdDismissed();
    }
}
