/*
 * Drives the video engine from LiveWallpapersServices by calling its lifecycle callbacks by hand.
 * The engine loops file.mp4 from the service's files dir. It starts muted unless an "unmute" file
 * is present when a player is made, and after that follows the "music" extra of broadcasts sent
 * with AppHost.PACKAGE as action: false unmutes and true mutes. The player pauses while the
 * wallpaper is hidden and is released when the surface goes.
 */
package com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;

import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishUtils.LiveWallpapersServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import app.ads.VideoWallpaperEngine;

/** The live wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

    @Test
    public void loopsTheVideoMutedUntilUnmutedAndPausesWhileHidden() throws Exception {
        LiveWallpapersServices service = Robolectric.setupService(LiveWallpapersServices.class);
        File video = new File(service.getFilesDir(), "file.mp4");
        // The file only has to exist; its contents are never read.
        video.createNewFile();
        // Robolectric's player plays no file: it is told the video's length instead
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(service.getFilesDir() + "/file.mp4"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        VideoWallpaperEngine engine = (VideoWallpaperEngine) service.onCreateEngine();
        // The callbacks run in the order the system would call them, and mediaPlayer is set only
        // after onSurfaceCreated.
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        MediaPlayer player = engine.mediaPlayer;
        assertTrue(player.isLooping());
        assertTrue(player.isPlaying());
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);

        // The extra works in reverse: music=false raises the volume to 1. idle(100) gives the
        // receiver time to run before the volume is read.
        service.sendBroadcast(new Intent(AppHost.PACKAGE).putExtra("music", false));
        AppHost.idle(100);
        assertEquals(1f, shadowOf(player).getLeftVolume(), 0f);
        service.sendBroadcast(new Intent(AppHost.PACKAGE).putExtra("music", true));
        AppHost.idle(100);
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);

        engine.onVisibilityChanged(false);
        assertFalse(player.isPlaying());
        engine.onVisibilityChanged(true);
        assertTrue(player.isPlaying());

        // Destroying the surface releases the player and nulls the field. The "unmute" file then
        // makes the next player start at full volume without any broadcast.
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        assertNull(engine.mediaPlayer);
        new File(service.getFilesDir(), "unmute").createNewFile();
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        assertEquals(1f, shadowOf(engine.mediaPlayer).getLeftVolume(), 0f);
    }
}
