/*
 * Exercises the Double tab through the real fragment. setUp builds the main screen, waits for the
 * tab's database read and takes the first fragment. The tests drive the download card through the
 * watch-ad dialog and wait for files to land in external storage under names built from each
 * link's hashCode. They then apply the files through the shadow WallpaperManager.
 */
package com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.view.View;

import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.wallpaper.DoubleWallpaperAdapter;
import app.wallpaper.DoubleWallpaperFragment;
import config.AdStore;

/** Double tab: watch an ad, download home and lock images, apply both. Images are decoded for real. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoubleTabTest {
    private MainActivity main;
    private DoubleWallpaperFragment tab;

    @Before
    public void setUp() {
        AppHost.start();
        // The static backup ad is cleared so that an ad left by a previous test cannot stand in
        // for the interstitial under test.
        AdStore.backupInterstitialAd = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle(1000);
        // Fragment 0 is taken as the Double tab, the pager's first page.
        tab = (DoubleWallpaperFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    private File saved(String prefix, String link) {
        // The expected location is Wallpapers under the external files dir, with the prefix, the
        // link's String.hashCode and .jpg; for example, home_wallpaper_ followed by the hash of
        // the white image's link.
        return new File(main.getExternalFilesDir(null), "Wallpapers/" + prefix + link.hashCode() + ".jpg");
    }

    @Test
    public void downloadAfterTheAdThenApplyHomeAndLock() {
        AdStore.intersId = "sample-interstitial";
        // The sample data holds two Double items, and by now the read has hidden the progress bar.
        assertEquals(2, tab.recycler.getAdapter().getItemCount());
        assertEquals(View.GONE, tab.progressBar.getVisibility());
        View item = tab.recycler.findViewHolderForAdapterPosition(0).itemView;
        assertFalse(((android.widget.TextView) item.findViewById(R.id.timeTextView)).getText().toString().isEmpty());

        item.findViewById(R.id.cardDownload).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.watch_ad).performClick();
        // Looper time for the watch-ad wait to end, so that the ad's dialog is the latest one.
        AppHost.idle(9500);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // Checks the order: nothing is written while the ad is still open.
        assertFalse("nothing is saved before the ad is closed", saved("home_wallpaper_", "http://localhost:8089/koi_white.jpg").exists());
        ad.dismiss();
        View apply = item.findViewById(R.id.cardApply);
        // Waits on both the apply card and the lock file, since the downloads finish on background
        // threads in either order.
        AppHost.idleUntil(() -> apply.getVisibility() == View.VISIBLE && saved("lock_wallpaper_", "http://localhost:8089/koi_orange.jpg").exists());
        assertTrue(saved("home_wallpaper_", "http://localhost:8089/koi_white.jpg").length() > 0);
        assertTrue(saved("lock_wallpaper_", "http://localhost:8089/koi_orange.jpg").length() > 0);
        assertEquals(View.GONE, item.findViewById(R.id.cardDownload).getVisibility());
        assertEquals(View.VISIBLE, item.findViewById(R.id.cardApply).getVisibility());

        item.findViewById(R.id.cardApply).performClick();
        // Apply sets both the system and the lock wallpaper from the saved files.
        assertNotNull(shadowOf(WallpaperManager.getInstance(main)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNotNull(shadowOf(WallpaperManager.getInstance(main)).getBitmap(WallpaperManager.FLAG_LOCK));
        assertEquals("Wallpaper applied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoAdLoadedTheDownloadsStartAtOnce() {
        // With no interstitial id and no backup ad, DelayedAction's kind 12 calls the dismissal
        // directly, and the downloads follow.
        AdStore.intersId = "";
        View item = tab.recycler.findViewHolderForAdapterPosition(0).itemView;
        item.findViewById(R.id.cardDownload).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.watch_ad).performClick();
        AppHost.idle(9500);
        AppHost.idleUntil(() -> saved("home_wallpaper_", "http://localhost:8089/koi_white.jpg").exists()
                && saved("lock_wallpaper_", "http://localhost:8089/koi_orange.jpg").exists());
        Dialog last = ShadowDialog.getLatestDialog();
        // The latest dialog being the closed progress dialog shows that no ad dialog opened after
        // it.
        assertTrue("no ad followed the progress dialog", last instanceof ProgressDialog);
        assertFalse(last.isShowing());
        assertTrue(saved("home_wallpaper_", "http://localhost:8089/koi_white.jpg").length() > 0);
        assertTrue(saved("lock_wallpaper_", "http://localhost:8089/koi_orange.jpg").length() > 0);
    }

    @Test
    public void applyWallpaperSaysWhatHappened() throws Exception {
        DoubleWallpaperAdapter adapter = tab.adapter;
        File file = new File(main.getFilesDir(), "wallpaper.jpg");
        // First called with a file that does not exist yet, then with text bytes that cannot
        // decode, each giving its own toast.
        DoubleWallpaperAdapter.applyWallpaper(adapter, file, WallpaperManager.FLAG_SYSTEM);
        assertEquals("Wallpaper file does not exist", ShadowToast.getTextOfLatestToast());
        Files.write(file.toPath(), "not an image".getBytes());
        DoubleWallpaperAdapter.applyWallpaper(adapter, file, WallpaperManager.FLAG_SYSTEM);
        assertEquals("Failed to load image", ShadowToast.getTextOfLatestToast());
        // Neither failure sets a system wallpaper.
        assertNull(shadowOf(WallpaperManager.getInstance(main)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
