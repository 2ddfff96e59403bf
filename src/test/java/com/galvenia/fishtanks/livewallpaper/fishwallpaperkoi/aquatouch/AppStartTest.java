/*
 * Checks the start path against the host's services. Launching subscribes to the package topic,
 * logs an ad_impression event and initialises ads, and the remote config sets the ad ids and the
 * click count. Continue opens the main screen only once, and a failed config fetch keeps the
 * defaults while the timeout still reveals continue. The main screen's tabs, banner and back
 * handling are checked last.
 */
package com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities.FishExitActivity;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities.FishSplashActivity;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities.MainActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import config.AdStore;

/** Application start, splash, main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        AppHost.start();
    }

    @Test
    public void launchSubscribesConfiguresAndContinuesOnce() throws Exception {
        Activity splash = AppHost.launch().get();
        assertTrue(splash instanceof FishSplashActivity);
        // The subscribed topic is the package name.
        assertTrue(FirebaseMessaging.getInstance().topics.contains(AppHost.PACKAGE));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.contains("ad_impression")));
        // Half a second of looper time lets the config fetch finish and apply before the values
        // are read.
        AppHost.idle(500);
        assertEquals("sample-banner", AdStore.bannerId);
        assertEquals("sample-app-open", AdStore.appOpenId);
        assertEquals(3, AdStore.clicksCount);
        assertTrue(ShadowLog.getLogsForTag("MobileAds").stream().anyMatch(l -> l.msg.contains("initialised")));

        View cont = splash.findViewById(R.id.cont);
        assertEquals(View.VISIBLE, cont.getVisibility());
        // Two clicks check that a double tap starts only one activity: the first read returns
        // MainActivity's intent and the second returns null.
        cont.performClick();
        cont.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull("continue opens the main screen once", shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedConfigFetchKeepsDefaultsAndTimeoutShowsContinue() throws Exception {
        // The config file property is swapped for a missing file so that the fetch fails, and it
        // is restored in finally so other tests keep their sample config.
        String file = System.getProperty(FirebaseRemoteConfig.FILE_PROPERTY);
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, "missing.json");
        try {
            // bannerId is static and an earlier test may have set it, so it is cleared to make the
            // default observable.
            AdStore.bannerId = "";
            Activity splash = AppHost.launch().get();
            AppHost.idle(8000);
            assertEquals("", AdStore.bannerId);
            assertEquals(View.GONE, splash.findViewById(R.id.splash_lottie).getVisibility());
            assertEquals(View.VISIBLE, splash.findViewById(R.id.cont).getVisibility());
        } finally {
            System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file);
        }
    }

    @Test
    public void mainShowsSixTabsAndBannerAndBackGoesHomeThenExit() {
        // Set by hand so the banner loads without going through the splash's config.
        AdStore.bannerId = "sample-banner";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle(500);
        TabLayout tabs = main.findViewById(R.id.tabs_layout);
        assertEquals(6, tabs.getTabCount());
        for (int i = 0; i < 6; i++) {
            assertNotNull(tabs.getTabAt(i).getIcon());
        }
        RelativeLayout banner = main.findViewById(R.id.banner_layout_m);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(1, ((AdView) banner.getChildAt(0)).getChildCount());

        ViewPager pager = main.findViewById(R.id.view_pager);
        // Page 3 is Gallery in MainPagerAdapter.TITLES, so this checks that the listener's title
        // follows the pager.
        pager.setCurrentItem(3);
        assertEquals("Gallery", ((android.widget.TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
        // The first back, from a page other than 0, returns to page 0 and starts nothing; the
        // second, from page 0, opens the exit screen and keeps main alive.
        main.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertNull(shadowOf(main).getNextStartedActivity());
        main.onBackPressed();
        assertEquals(FishExitActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(main.isFinishing());
    }
}
