/*
 * A callback that starts the wallpaper screen's video once the MediaPlayer has prepared it.
 */
package listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities.WallsOpenActivity;

/**
 * Plays the wallpaper screen's video in a loop once it is ready, and hides the progress
 * animation.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final WallsOpenActivity activity;

    public VideoPreparedListener(WallsOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Looping is set on the prepared player before start, so the clip restarts itself instead
        // of stopping at its end.
        mediaPlayer.setLooping(true);
        // Starts playback through the activity's videoPlayer, not through the mediaPlayer
        // argument.
        activity.videoPlayer.start();
        activity.progressAnimation.setVisibility(View.GONE);
    }
}
