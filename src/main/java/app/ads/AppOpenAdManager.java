package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.ne;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities.FishSplashActivity;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishUtils.FishApplicationClass;

import h6.AdLog;

import java.util.Date;

import cc.AdStore;
import ka.FullScreenCallback;
import s4.AdRequestBuilder;
import s4.AdRequestHolder;
import a6.ObjectWrapper;

/**
 * Shows the cached app-open ad on process ON_START over the most recently started or resumed
 * activity. The ad and application are static, so they are shared by every manager instance.
 */
public final class AppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public static boolean isShowingAd = false;
    public static ne loadedAd;
    public static FishApplicationClass application = null;
    public AppOpenLoadCallback loadCallback;
    public final AdEventListener listener;
    public Activity currentActivity;
    public long loadTimeMillis = 0;

    public AppOpenAdManager(FishApplicationClass fishApplicationClass, AdEventListener listener) {
        application = fishApplicationClass;
        this.listener = listener;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.N.K.a(this);
    }

    public final void loadAd() {
        // Skips the request while a fresh ad is cached, so repeated foreground events do not start
        // duplicate loads.
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new AppOpenLoadCallback(this);
        AdRequestBuilder builder = new AdRequestBuilder();
        AdRequestHolder adRequest = new AdRequestHolder(builder);
        ne.a(application, AdStore.appOpenAdUnitId, adRequest, loadCallback);
    }

    public final boolean isAdAvailable() {
        // A loaded ad is treated as expired after four hours
        boolean notExpired = new Date().getTime() - loadTimeMillis < 14400000;
        // loadTimeMillis starts at 0, so nothing is fresh until a load callback stamps it.
        // 14400000 ms is 4 × 60 × 60 × 1000.
        return loadedAd != null && notExpired;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared on any destroy, even one that is not the current activity. onStart then does
        // nothing until another activity starts or resumes.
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
        // The ad is never shown over the splash screen.
        if (activity instanceof FishSplashActivity) {
            return;
        }
        // Nothing is shown while an ad is already showing. A missing or expired ad starts a load
        // for a later foreground event instead.
        if (isShowingAd || !isAdAvailable()) {
            Log.d("AppOpenAdManager", "Can not show ad.");
            loadAd();
        } else {
            Log.d("AppOpenAdManager", "Will show ad.");
            ne appOpenAd = loadedAd;
            // The callback is attached before the show call, so it is in place when showing
            // begins.
            appOpenAd.b.F = new FullScreenCallback(7, this);
            Activity targetActivity = this.currentActivity;
            try {
                appOpenAd.a.J3(new ObjectWrapper(targetActivity), appOpenAd.b);
            } catch (RemoteException e) {
                // A failed remote call is only logged. The cached ad stays and isShowingAd is
                // unchanged.
                AdLog.error("#007 Could not call remote method.", e);
            }
        }
        Log.d("AppOpenAdManager", "onStart");
    }
}
