/*
 * Receives broadcasts that set the live wallpaper's sound and applies them to the engine's current
 * MediaPlayer, when one exists.
 */
package listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import app.ads.VideoWallpaperEngine;

/**
 * The live wallpaper's sound switch: the "music" extra true mutes the engine's player
 * and false turns its sound on.
 */
public final class ReceiverCallback extends BroadcastReceiver {
    public final VideoWallpaperEngine engine;

    public ReceiverCallback(VideoWallpaperEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        MediaPlayer mediaPlayer = engine.mediaPlayer;
        // Between surfaces there is no player; the next one reads the unmute marker itself.
        if (mediaPlayer != null) {
            // A missing extra defaults to true, so a broadcast without "music" mutes; for example,
            // music=false gives volume 1.0 on both the left and right channels.
            float volume = intent.getBooleanExtra("music", true) ? 0.0f : 1.0f;
            mediaPlayer.setVolume(volume, volume);
        }
    }
}
