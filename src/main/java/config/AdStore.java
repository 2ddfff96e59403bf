/*
 * Static ad settings and helpers shared across screens. The ids and counts are plain static
 * fields, written by the splash and read whenever a banner or interstitial is created.
 */
package config;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.InterstitialLoadCallback;

/**
 * Ad unit ids and counts, which the splash fills from remote config, and the two interstitial
 * slots. The ids stay empty until then, and an ad with an empty id fails to load.
 */
public final class AdStore {
    public static String bannerId = "";
    public static String collapsibleBannerId = "";
    public static String intersId = "";
    public static String splashIntersId = "";
    public static String rewardedId = "";
    public static String appOpenId = "";
    /**
     * Both counts stay 0 until the remote config values are copied in.
     */
    public static long clicksCount = 0;
    public static long downloadCount = 0;

    /**
     * Null until a load succeeds; nothing in this class clears them.
     */
    public static InterstitialAd interstitialAd;
    public static InterstitialAd backupInterstitialAd;

    /**
     * Adds a banner to the layout and starts its load; the caller sets its listener.
     */
    public static AdView createBanner(Activity activity, ViewGroup layout) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        // Uses whatever bannerId holds at call time, so a banner created before config arrives
        // gets the empty id.
        adView.setAdUnitId(bannerId);
        layout.addView(adView);
        // The view is added to the layout before the load starts, so it takes its place even if
        // the load fails.
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    /**
     * Loads the main and the backup interstitial; InterstitialLoadCallback fills the slots.
     */
    public static void setupAds(Activity activity) {
        // Both loads request intersId and differ only in the callback's argument, 0 or 1.
        InterstitialAd.load(activity, intersId, new AdRequest.Builder().build(), new InterstitialLoadCallback(0));
        InterstitialAd.load(activity, intersId, new AdRequest.Builder().build(), new InterstitialLoadCallback(1));
    }

    public static void logEvent(Context context, String name) {
        // The event is logged with an empty parameter bundle.
        FirebaseAnalytics.getInstance(context).logEvent(name, new Bundle());
    }
}
