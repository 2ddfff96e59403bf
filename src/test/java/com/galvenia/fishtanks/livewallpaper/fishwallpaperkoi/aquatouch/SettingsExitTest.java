/*
 * Checks the settings tab of MainActivity, FishPrivacyActivity and FishExitActivity under
 * Robolectric. The sound test expects each switch change to update four things together: the "ON"
 * flag in the "sound" preferences, the ON/OFF label, a broadcast whose "music" extra is the
 * opposite of the switch, and the "unmute" marker file. The other tests click rows and buttons,
 * then read the intents each screen started from the shadow activity's queue. Where Robolectric
 * offers nothing on its own, the test supplies it first: a store activity to resolve to, or web
 * history.
 */
package com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities.FishExitActivity;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities.FishPrivacyActivity;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities.MainActivity;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.Map;

/** Settings tab, privacy screen, exit screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsExitTest {
    private Application app;

    @Before
    public void setUp() {
        AppHost.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * The marker may not be in its new state when setChecked returns, so this polls every 50 ms up
     * to 200 times, about 10 seconds. It returns quietly on timeout, leaving the caller's
     * assertion to fail.
     */
    private static void waitFor(File file, boolean exists) throws InterruptedException {
        for (int i = 0; i < 200 && file.exists() != exists; i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void soundSwitchKeepsPrefsLabelBroadcastAndMarkerInStep() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Switch sound = main.findViewById(R.id.switch_btn);
        TextView label = main.findViewById(R.id.onoff);
        File marker = new File(app.getFilesDir(), "unmute");
        // With no saved preference the label starts at OFF.
        assertEquals("OFF", label.getText().toString());

        sound.setChecked(true);
        assertTrue(app.getSharedPreferences("sound", 0).getBoolean("ON", false));
        assertEquals("ON", label.getText().toString());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The extra defaults to true when read, so a broadcast without it would fail this check.
        assertFalse(sent.get(sent.size() - 1).getBooleanExtra("music", true));
        waitFor(marker, true);
        assertTrue(marker.exists());

        sound.setChecked(false);
        assertFalse(app.getSharedPreferences("sound", 0).getBoolean("ON", true));
        assertEquals("OFF", label.getText().toString());
        // The list fetched earlier is read again without fetching it anew, so this check relies on
        // it reflecting the newer broadcast.
        assertTrue(sent.get(sent.size() - 1).getBooleanExtra("music", false));
        waitFor(marker, false);
        assertFalse(marker.exists());
    }

    @Test
    public void settingsRowsOpenPrivacyShareAndTheStoreWhenOneIsThere() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.privacy_policy).performClick();
        assertEquals(FishPrivacyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.share_app).performClick();
        // Sharing starts a chooser; the text to share sits on the intent wrapped in EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + AppHost.PACKAGE));

        main.findViewById(R.id.rate_us).performClick();
        // Rating starts an activity only when one resolves the store intent. Registering a
        // ResolveInfo for that exact intent turns the same click into a started activity.
        assertNull("no store app: nothing opens", shadowOf(main).getNextStartedActivity());
        Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + AppHost.PACKAGE));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(rate, store);
        main.findViewById(R.id.rate_us).performClick();
        assertEquals(rate.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void privacyBackWalksWebHistoryAndUpArrowCloses() {
        FishPrivacyActivity privacy = Robolectric.buildActivity(FishPrivacyActivity.class).setup().get();
        WebView web = privacy.webView;
        // The policy page loads as soon as the activity is set up.
        assertEquals("https://privacy-policy.example", shadowOf(web).getLastLoadedUrl());
        WebResourceRequest link = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://privacy-policy.example/data"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
        // For this link the client returns true and loads the URL into the same WebView itself.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertEquals("https://privacy-policy.example/data", shadowOf(web).getLastLoadedUrl());
        // Robolectric's WebView keeps no history of its own: record the two pages
        shadowOf(web).pushEntryToHistory("https://privacy-policy.example");
        shadowOf(web).pushEntryToHistory("https://privacy-policy.example/data");
        // With two history entries, back goes back one page instead of finishing the activity.
        privacy.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(privacy.isFinishing());

        Toolbar toolbar = privacy.toolbar;
        assertNotNull(privacy.getSupportActionBar());
        // The up arrow is an ImageButton among the toolbar's children; clicking it finishes the
        // activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void exitRatesLeavesOrGoesBack() {
        FishExitActivity exit = Robolectric.buildActivity(FishExitActivity.class).setup().get();
        ScaleRatingBar rating = exit.findViewById(R.id.RatingBar);
        // A rating set by the user opens the store page straight away, just as the rate button
        // does.
        rating.getOnRatingBarChangeListener().onRatingChanged(rating, 4, true);
        assertEquals("market://details?id=" + AppHost.PACKAGE, shadowOf(exit).getNextStartedActivity().getDataString());
        exit.findViewById(R.id.rate_btn_fb).performClick();
        assertEquals("market://details?id=" + AppHost.PACKAGE, shadowOf(exit).getNextStartedActivity().getDataString());

        // The no button goes back to MainActivity and finishes. The yes button is tried on a fresh
        // activity, because this one is already finishing, and it only finishes.
        exit.findViewById(R.id.btn_no_fb).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());

        FishExitActivity leave = Robolectric.buildActivity(FishExitActivity.class).setup().get();
        leave.findViewById(R.id.btn_yes_fb).performClick();
        assertTrue(leave.isFinishing());
        assertNull(shadowOf(leave).getNextStartedActivity());
    }
}
