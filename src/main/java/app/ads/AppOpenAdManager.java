/*
 * Loads and shows a single app-open ad when the app process comes back to the foreground. The
 * constructor registers the instance for per-activity callbacks, which keep currentActivity
 * pointing at the latest started or resumed activity, and for process lifecycle events, whose
 * ON_START runs onStart. onStart shows the cached ad over that activity when a fresh one exists,
 * and otherwise requests a new one. AppOpenLoadCallback delivers the result into the static
 * loadedAd and stamps loadTimeMillis, which together decide freshness.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities.FishSplashActivity;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishUtils.FishApplicationClass;

import java.util.Date;

import config.AdStore;
import listeners.FullScreenCallback;

public final class AppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Static flag read by onStart; while it is true, onStart requests an ad instead of showing
     * one.
     */
    public static boolean isShowingAd = false;
    /**
     * Shared by every instance and filled only by AppOpenLoadCallback.onAdLoaded.
     */
    public static AppOpenAd loadedAd;
    public static FishApplicationClass application = null;
    public AppOpenLoadCallback loadCallback;
    public final AdEventListener listener;
    public Activity currentActivity;
    public long loadTimeMillis = 0;

    public AppOpenAdManager(FishApplicationClass fishApplicationClass, AdEventListener listener) {
        application = fishApplicationClass;
        this.listener = listener;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // A fresh cached ad blocks new requests, so repeated foregroundings do not stack loads.
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new AppOpenLoadCallback(this);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        // Asynchronous: the ad arrives later in AppOpenLoadCallback, not as a return value here.
        AppOpenAd.load(application, AdStore.appOpenId, adRequest, loadCallback);
    }

    public final boolean isAdAvailable() {
        // A loaded ad is treated as expired after four hours
        boolean notExpired = new Date().getTime() - loadTimeMillis < 14400000;
        return loadedAd != null && notExpired;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, so onStart does nothing until another activity
        // starts or resumes.
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Activity activity = this.currentActivity;
        if (activity == null) {
            return;
        }
        // The splash screen is never covered by this ad.
        if (activity instanceof FishSplashActivity) {
            return;
        }
        // Busy or stale: request a replacement so a later foregrounding can show it.
        if (isShowingAd || !isAdAvailable()) {
            Log.d("AppOpenAdManager", "Can not show ad.");
            loadAd();
        } else {
            Log.d("AppOpenAdManager", "Will show ad.");
            AppOpenAd appOpenAd = loadedAd;
            // The full-screen callback is built with this manager, so it can reach its state and
            // listener.
            appOpenAd.setFullScreenContentCallback(new FullScreenCallback(7, this));
            Activity targetActivity = this.currentActivity;
            appOpenAd.show(targetActivity);
        }
        Log.d("AppOpenAdManager", "onStart");
    }
}
