package app.ads;

import com.google.android.gms.internal.ads.ne;

import java.util.Date;

import s4.LoadAdError;
import u4.AdLoadCallback;

/**
 * Stores the loaded app-open ad in the shared static slot and stamps the manager's load time,
 * which drives its four-hour expiry check.
 */
public final class AppOpenLoadCallback extends AdLoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager appOpenAdManager) {
        this.manager = appOpenAdManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public final void onAdLoaded(Object obj) {
        ne appOpenAd = (ne) obj;
        AppOpenAdManager.loadedAd = appOpenAd;
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.loadTimeMillis = new Date().getTime();
    }
}
