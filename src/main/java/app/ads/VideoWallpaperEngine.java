/*
 * Plays a looping video from the app's files directory as a live wallpaper. onCreate registers a
 * ReceiverCallback for a fixed broadcast action. onSurfaceCreated builds a MediaPlayer on the
 * surface and starts it, muted unless a marker file is present. Visibility changes pause and
 * resume it, and surface or engine teardown releases the player and the receiver. The player
 * exists only between surface creation and destruction, which is why onVisibilityChanged and
 * onDestroy check it for null.
 */
package app.ads;

import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishUtils.LiveWallpapersServices;

import listeners.ReceiverCallback;
import compat.ReceiverCompat;

import java.io.File;
import java.io.IOException;

public final class VideoWallpaperEngine extends WallpaperService.Engine {
    public MediaPlayer mediaPlayer;
    public final LiveWallpapersServices services;
    public ReceiverCallback receiver;

    public VideoWallpaperEngine(LiveWallpapersServices liveWallpapersServices) {
        // Inner-class construction ties the engine to this service, which also serves as the
        // Context for files and receivers.
        liveWallpapersServices.super();
        this.services = liveWallpapersServices;
    }

    @Override
    public final void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        IntentFilter intentFilter = new IntentFilter("com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch");
        ReceiverCallback receiverCallback = new ReceiverCallback(this);
        this.receiver = receiverCallback;
        try {
            // API 33 and later register through ReceiverCompat; earlier versions register directly
            // on the service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ReceiverCompat.registerReceiver(this.services, receiverCallback, intentFilter);
            } else {
                this.services.registerReceiver(receiverCallback, intentFilter);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Errors are swallowed here; for example, unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            this.services.unregisterReceiver(this.receiver);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onSurfaceCreated(SurfaceHolder surfaceHolder) {
        LiveWallpapersServices liveWallpapersServices = this.services;
        super.onSurfaceCreated(surfaceHolder);
        MediaPlayer mediaPlayer = new MediaPlayer();
        this.mediaPlayer = mediaPlayer;
        mediaPlayer.setSurface(surfaceHolder.getSurface());
        try {
            this.mediaPlayer.reset();
            // The video is always read from this fixed file name inside the app's private files
            // directory.
            this.mediaPlayer.setDataSource(liveWallpapersServices.getFilesDir() + "/file.mp4");
            this.mediaPlayer.setLooping(true);
            // The video fills the surface, cropped to keep its aspect ratio.
            this.mediaPlayer.setVideoScalingMode(
                    MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            // Synchronous prepare; a missing or unreadable file throws IOException, which is
            // logged, and no playback starts.
            this.mediaPlayer.prepare();
            this.mediaPlayer.start();
            // Sound is only on when the "unmute" marker file exists
            if (new File(liveWallpapersServices.getFilesDir() + "/unmute").exists()) {
                this.mediaPlayer.setVolume(1.0f, 1.0f);
            } else {
                this.mediaPlayer.setVolume(0.0f, 0.0f);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
        super.onSurfaceDestroyed(surfaceHolder);
        if (this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.stop();
        }
        this.mediaPlayer.release();
        // Nulling the field lets onVisibilityChanged and onDestroy skip the released player.
        this.mediaPlayer = null;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            if (visible) {
                // start resumes from the point where pause stopped.
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
    }
}
