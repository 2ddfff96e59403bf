/*
 * Receives the outcome of the request made in AppOpenAdManager.loadAd and publishes a loaded ad
 * where isAdAvailable looks for it.
 */
package app.ads;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AdLoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager appOpenAdManager) {
        this.manager = appOpenAdManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public final void onAdLoaded(Object ad) {
        AppOpenAd appOpenAd = (AppOpenAd) ad;
        AppOpenAdManager.loadedAd = appOpenAd;
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.loadTimeMillis = new Date().getTime();
    }
}
