/*
 * Checks the app-open ad manager's static state across the process lifecycle. An ad loads once an
 * activity exists and is held back while the splash is alive. It shows when the app returns to the
 * foreground from the main screen, and a new ad loads after it is dismissed. An ad counts as
 * available for four hours from its load time.
 */
package com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities.FishSplashActivity;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities.MainActivity;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishUtils.FishApplicationClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import app.ads.AppOpenAdManager;
import config.AdStore;

/** The app-open ad: shown on return to the foreground, never over the splash, kept four hours. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    @Before
    public void setUp() {
        AppHost.start();
        // Each test starts with a non-empty ad unit id; the sample id lets a load succeed.
        AdStore.appOpenId = "sample-app-open";
    }

    /** The system's part: the app goes to the background and comes back. */
    private static void backgroundAndBack() {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // ON_STOP followed by ON_START on the process lifecycle is the return to the foreground
        // that the manager reacts to.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        AppHost.idle(100);
    }

    @Test
    public void showsOnReturnButNotOverTheSplash() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.idle(500);
        assertNotNull(AppOpenAdManager.loadedAd);

        ActivityController<FishSplashActivity> splash = Robolectric.buildActivity(FishSplashActivity.class).setup();
        backgroundAndBack();
        // The splash still exists at this point, so the return must not show the ad.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(AppOpenAdManager.isShowingAd);

        // Destroying the splash and resuming main makes main the current activity for the next
        // return.
        splash.pause().stop().destroy();
        main.pause().resume();
        backgroundAndBack();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertTrue(AppOpenAdManager.isShowingAd);

        ad.dismiss();
        AppHost.idle(100);
        assertFalse(AppOpenAdManager.isShowingAd);
        assertNotNull("the next ad is loaded", AppOpenAdManager.loadedAd);
        assertEquals(View.GONE, main.get().findViewById(R.id.bottom_lay_m).getVisibility());
    }

    @Test
    public void aLoadedAdExpiresAfterFourHours() {
        AppOpenAdManager manager = new AppOpenAdManager(FishApplicationClass.instance, null);
        assertFalse(manager.isAdAvailable());
        manager.loadAd();
        AppHost.idle(100);
        assertTrue(manager.isAdAvailable());
        long now = new Date().getTime();
        // A load time one minute inside the window, 4 h − 1 min ago, still counts as available.
        manager.loadTimeMillis = now - 4 * 3600_000L + 60_000;
        assertTrue(manager.isAdAvailable());
        // One second past four hours, that is now − 14 401 000 ms, the ad counts as expired.
        manager.loadTimeMillis = now - 4 * 3600_000L - 1_000;
        assertFalse(manager.isAdAvailable());
        // An empty id makes the next load fail, and clearing the static loadedAd first means
        // availability reflects only that load.
        AdStore.appOpenId = "";
        AppOpenAdManager.loadedAd = null;
        manager.loadAd();
        AppHost.idle(100);
        assertFalse("a failed load leaves no ad", manager.isAdAvailable());
    }
}
