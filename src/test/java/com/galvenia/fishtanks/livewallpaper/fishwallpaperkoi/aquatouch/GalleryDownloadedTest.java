/*
 * Drives MainActivity under Robolectric to check the gallery button and the Downloaded tab. setUp
 * starts AppHost and clears the static DownloadedFragment.selectionMode, because a static flag can
 * outlive the test that set it. The gallery test answers the video picker twice: first with a
 * cancel, then with a sample file. Only the accepted pick may be copied to file.mp4 in the files
 * dir and lead on to the live wallpaper chooser. The Downloaded test seeds the files dir, then
 * walks through tap-to-open, long-press selection, toggling, and the two-step delete confirmation,
 * using find to reach the Delete action by its visible text.
 */
package com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities.MainActivity;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities.WallsOpenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.wallpaper.DownloadedFragment;
import model.WallpaperItem;

/** Gallery tab and Downloaded tab. */
@RunWith(RobolectricTestRunner.class)
public class GalleryDownloadedTest {
    private Application app;

    @Before
    public void setUp() {
        AppHost.start();
        app = RuntimeEnvironment.getApplication();
        DownloadedFragment.selectionMode = false;
    }

    @Test
    public void pickedVideoBecomesTheLiveWallpaperAndCancelChangesNothing() throws Exception {
        AppHost.installLiveWallpaperPicker();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View button = main.findViewById(R.id.gallery_btn);
        // The build must set the sample.dir system property to a folder holding koi_pond.mp4;
        // without the property Paths.get throws NullPointerException.
        File video = Paths.get(System.getProperty("sample.dir"), "koi_pond.mp4").toFile();

        button.performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("video/*", pick.getType());
        // A cancel comes back with null data, and the app must then write nothing, so no file.mp4
        // may appear.
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
        File wallpaper = new File(app.getFilesDir(), "file.mp4");
        assertFalse(wallpaper.exists());

        button.performClick();
        pick = shadowOf(main).getNextStartedActivityForResult().intent;
        // A file URI to the sample is returned as the pick, and the copy must match the sample
        // byte for byte.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(wallpaper.toPath()));
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(main).getNextStartedActivity().getAction());
    }

    /**
     * Searches depth first and returns the first TextView whose text equals the given string
     * exactly, or null when none does. contentEquals also accepts styled text, not only String. A
     * null result makes the caller's performClick throw.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsSavedFilesSelectsAndDeletesAfterConfirm() throws Exception {
        File dir = app.getFilesDir();
        // Each file holds a single byte, so none is empty; of the three, only file.mp4 must be
        // kept out of the list.
        for (String name : new String[]{"Orange koi.jpg", "Koi pond.mp4", "file.mp4"}) {
            Files.write(new File(dir, name).toPath(), new byte[]{1});
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 4 depends on the order in which MainActivity adds its fragments; Popular and Live
        // sit at 1 and 2 in WallpaperScreenTest.
        DownloadedFragment tab = (DownloadedFragment) main.getSupportFragmentManager().getFragments().get(4);
        assertEquals("file.mp4 is the live wallpaper's copy, not a download", 2, tab.items.size());
        assertEquals(View.GONE, tab.emptyView.getVisibility());

        // Holders for positions 0 and 1 exist only because setup() has already laid the list out;
        // otherwise findViewHolderForAdapterPosition gives null.
        View first = tab.downloadedRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.show_wall1);
        View second = tab.downloadedRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.show_wall1);
        WallpaperItem firstItem = (WallpaperItem) tab.items.get(0);
        first.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(WallsOpenActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("issaved", false));
        assertEquals(firstItem.link, open.getStringExtra("app_link"));

        // A long press starts selection with this row picked, giving a count of 1. Tapping the
        // second row then toggles it on (2) and off again (1), leaving only firstItem selected.
        first.performLongClick();
        assertEquals("1 selected", tab.actionMode.getTitle().toString());
        second.performClick();
        assertEquals("2 selected", tab.actionMode.getTitle().toString());
        second.performClick();
        assertEquals(1, tab.adapter.selectedCount);
        assertTrue(firstItem.selected);
        // An empty queue shows that the taps made during selection started nothing.
        assertNull("a tap while selecting opens nothing", shadowOf(main).getNextStartedActivity());

        find(main.getWindow().getDecorView(), "Delete").performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button must leave the file on disk; idle(100) lets any queued work run
        // before that is checked.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle(100);
        assertTrue(new File(firstItem.link).exists());
        // The second Delete is confirmed, which removes the file and the item. It also ends the
        // action mode and resets the static selection flag.
        find(main.getWindow().getDecorView(), "Delete").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);
        assertFalse(new File(firstItem.link).exists());
        assertEquals(1, tab.items.size());
        assertNull(tab.actionMode);
        assertFalse(DownloadedFragment.selectionMode);
    }
}
