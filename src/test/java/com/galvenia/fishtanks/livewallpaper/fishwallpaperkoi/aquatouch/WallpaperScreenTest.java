/*
 * Exercises the Popular and Live tabs of MainActivity, WallsOpenActivity, and the saved-file check
 * in VideoWallpapersAdapter. The list tests idle until the tabs have filled, open the first row,
 * then build WallsOpenActivity from the started intent and drive download, apply and share. A
 * wallpaper counts as saved when a non-empty file named after its title, with the right extension,
 * exists in the files dir. The "issaved" and "app_link" extras carry the result, with app_link
 * holding either the remote link or the local path.
 */
package com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities.MainActivity;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities.WallsOpenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.wallpaper.LiveFragment;
import app.wallpaper.PopularFragment;
import app.wallpaper.list.VideoWallpapersAdapter;

/** Popular tab, Live tab, wallpaper screen, and the saved-file matching they rest on. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperScreenTest {
    private Application app;

    @Before
    public void setUp() {
        AppHost.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** Opens the first item of a tab's list and returns the screen's intent. */
    private static Intent openFirst(MainActivity main, RecyclerView list) {
        // Needs row 0 laid out, otherwise findViewHolderForAdapterPosition gives null and this
        // throws.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.show_wall).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WallsOpenActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void popularImageDownloadsThenAppliesAndShares() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idle(1500) lets the list load before its items are counted.
        AppHost.idle(1500);
        PopularFragment popular = (PopularFragment) main.getSupportFragmentManager().getFragments().get(1);
        assertEquals(3, popular.recycler.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) popular.recycler.getLayoutManager()).getSpanCount());
        Intent intent = openFirst(main, popular.recycler);
        // Both extras default to true when read, so a missing extra fails the check just as a
        // wrong one does.
        assertFalse(intent.getBooleanExtra("is_video_wallpaper", true));
        assertFalse(intent.getBooleanExtra("issaved", true));
        assertEquals("http://localhost:8089/koi_orange.jpg", intent.getStringExtra("app_link"));

        WallsOpenActivity screen = Robolectric.buildActivity(WallsOpenActivity.class, intent).setup().get();
        // Apply stays hidden while the image is not saved, and it appears only once the download
        // finishes.
        AppHost.idleUntil(() -> screen.progressAnimation.getVisibility() == View.GONE);
        assertEquals(View.GONE, screen.applyLayout.getVisibility());
        screen.downloadLayout.performClick();
        AppHost.idleUntil(() -> screen.applyLayout.getVisibility() == View.VISIBLE);
        // The saved name is the item's title plus the link's extension.
        File saved = new File(app.getFilesDir(), "Orange koi.jpg");
        assertTrue(saved.length() > 0);
        assertEquals(View.VISIBLE, screen.applyLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.shareLayout.getVisibility());

        screen.applyLayout.performClick();
        // Applying starts a chooser wrapping ACTION_ATTACH_DATA on a file-provider URI, and the
        // read flag lets the chosen app open it.
        Intent apply = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, apply.getAction());
        assertEquals(AppHost.PACKAGE + ".file-provider", apply.getData().getAuthority());
        assertTrue("the chosen app may read the image", (apply.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        screen.shareLayout.performClick();
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("Orange koi.jpg"));
    }

    @Test
    public void liveVideoDownloadsThenAppliesAsLiveWallpaper() throws Exception {
        AppHost.installLiveWallpaperPicker();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle(1500);
        LiveFragment live = (LiveFragment) main.getSupportFragmentManager().getFragments().get(2);
        assertEquals(2, live.recycler.getAdapter().getItemCount());
        Intent intent = openFirst(main, live.recycler);
        assertTrue(intent.getBooleanExtra("is_video_wallpaper", false));

        WallsOpenActivity screen = Robolectric.buildActivity(WallsOpenActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, screen.videoPlayer.getVisibility());
        screen.downloadLayout.performClick();
        AppHost.idleUntil(() -> screen.applyLayout.getVisibility() == View.VISIBLE);
        File saved = new File(app.getFilesDir(), "Swimming koi.mp4");
        assertTrue(saved.length() > 0);
        // Apply copies the saved video over file.mp4, the file the engine in LiveWallpaperTest
        // plays, then opens the live wallpaper chooser.
        screen.applyLayout.performClick();
        assertArrayEquals(Files.readAllBytes(saved.toPath()), Files.readAllBytes(new File(app.getFilesDir(), "file.mp4").toPath()));
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void savedFilesMatchOnlyWhenNonEmptyWithTheRightExtension() throws Exception {
        File dir = app.getFilesDir();
        // The .jpg has a byte while the .mp4 is empty, so each adapter kind sees a different
        // outcome for the same title.
        Files.write(new File(dir, "Koi pond.jpg").toPath(), new byte[]{1});
        new File(dir, "Koi pond.mp4").createNewFile();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // The boolean picks the kind: true looks for a saved .mp4, false for a saved .jpg.
        VideoWallpapersAdapter videos = new VideoWallpapersAdapter(host, new ArrayList(), true);
        // The only .mp4 is empty, so the intent keeps the remote link and issaved is false.
        VideoWallpapersAdapter.openWallpaper(videos, "http://localhost:8089/koi_pond.mp4", "Koi pond");
        Intent remote = shadowOf(host).getNextStartedActivity();
        assertFalse("an empty file and a .jpg are no saved video", remote.getBooleanExtra("issaved", true));
        assertEquals("http://localhost:8089/koi_pond.mp4", remote.getStringExtra("app_link"));

        VideoWallpapersAdapter images = new VideoWallpapersAdapter(host, new ArrayList(), false);
        // The non-empty .jpg matches, so app_link becomes its absolute local path and issaved is
        // true.
        VideoWallpapersAdapter.openWallpaper(images, "http://localhost:8089/koi_pond.jpg", "Koi pond");
        Intent local = shadowOf(host).getNextStartedActivity();
        assertTrue(local.getBooleanExtra("issaved", false));
        assertEquals(new File(dir, "Koi pond.jpg").getAbsolutePath(), local.getStringExtra("app_link"));

        WallsOpenActivity video = Robolectric.buildActivity(WallsOpenActivity.class, remote).setup().get();
        // isDownloaded uses the same rules: the empty video leaves download visible, while the
        // saved image shows apply and hides download.
        assertFalse(video.isDownloaded("Koi pond"));
        assertEquals(View.VISIBLE, video.downloadLayout.getVisibility());
        WallsOpenActivity image = Robolectric.buildActivity(WallsOpenActivity.class, local).setup().get();
        assertTrue(image.isDownloaded("Koi pond"));
        assertEquals(View.VISIBLE, image.applyLayout.getVisibility());
        assertEquals(View.GONE, image.downloadLayout.getVisibility());
    }
}
