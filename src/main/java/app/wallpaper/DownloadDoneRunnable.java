/*
 * Runs after the lock image file is saved. It switches the row from download to apply and shows a
 * short toast. The case 0 and default branches do the same work, so the mode changes nothing here.
 * The toast context is reached by treating owner.host as a DelayedAction, then its target as a
 * DialogClickListener, then that listener's adapter.
 */
package app.wallpaper;

import android.view.View;
import android.widget.Toast;

import tasks.DelayedAction;
import listeners.FullScreenCallback;

public final class DownloadDoneRunnable implements Runnable {
    public final int mode;
    public final FullScreenCallback owner;
    public final WallpaperDoubleViewHolder holder;

    public DownloadDoneRunnable(FullScreenCallback fullScreenCallback, WallpaperDoubleViewHolder wallpaperDoubleViewHolder, int mode) {
        this.mode = mode;
        this.owner = fullScreenCallback;
        this.holder = wallpaperDoubleViewHolder;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                FullScreenCallback full = this.owner;
                WallpaperDoubleViewHolder wallpaperDoubleViewHolder = this.holder;
                // getClass throws NullPointerException when owner is null, so a missing owner
                // fails before any view changes.
                full.getClass();
                // This switch follows the lock file alone. The next bind rechecks both files on
                // disk and can bring the download button back.
                wallpaperDoubleViewHolder.downloadButton.setVisibility(View.GONE);
                wallpaperDoubleViewHolder.applyButton.setVisibility(View.VISIBLE);
                // The toast context is reached through the host, so the same cast chain as in
                // LockWallpaperDownloadRunnable must hold.
                Toast toast = Toast.makeText(((DialogClickListener) ((DelayedAction) full.host).target).watchAdListener.adapter.context,
                        "Wallpapers Download", Toast.LENGTH_SHORT);
                toast.show();
                return;
            default:
                FullScreenCallback full0 = this.owner;
                WallpaperDoubleViewHolder wallpaperDoubleViewHolder0 = this.holder;
                full0.getClass();
                wallpaperDoubleViewHolder0.downloadButton.setVisibility(View.GONE);
                wallpaperDoubleViewHolder0.applyButton.setVisibility(View.VISIBLE);
                Toast toast0 = Toast.makeText(((DialogClickListener) ((DelayedAction) full0.host).target).watchAdListener.adapter.context,
                        "Wallpapers Download", Toast.LENGTH_SHORT);
                toast0.show();
                return;
        }
    }
}
