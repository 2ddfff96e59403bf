/*
 * Downloads an item's lock-screen image from link into the adapter's wallpaper folder, under a
 * name built from the link's hash, then runs DownloadDoneRunnable to update the row. The adapter
 * comes from owner.host, which must be the DelayedAction whose target is the watch-ad dialog's
 * DialogClickListener. Mode 0 gives the follow-up mode 1 and any other mode gives it mode 0. The
 * two branches otherwise do the same work.
 */
package app.wallpaper;

import tasks.DelayedAction;
import model.VideoItem;
import listeners.FullScreenCallback;

public final class LockWallpaperDownloadRunnable implements Runnable {
    public final int mode;
    public final FullScreenCallback owner;
    public final VideoItem item;
    public final WallpaperDoubleViewHolder holder;

    public LockWallpaperDownloadRunnable(FullScreenCallback fullScreenCallback, VideoItem videoItem, WallpaperDoubleViewHolder wallpaperDoubleViewHolder, int mode) {
        this.mode = mode;
        this.owner = fullScreenCallback;
        this.item = videoItem;
        this.holder = wallpaperDoubleViewHolder;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                FullScreenCallback full = this.owner;
                VideoItem video = this.item;
                WallpaperDoubleViewHolder wallpaperDoubleViewHolder = this.holder;
                // The host must be a DelayedAction whose target is a DialogClickListener, or these
                // casts throw ClassCastException.
                DelayedAction action = (DelayedAction) full.host;
                DoubleWallpaperAdapter adapter = ((DialogClickListener) action.target).watchAdListener.adapter;
                // The name must equal the lock file name checked when binding, or a row with a
                // saved file would still show download. For a link whose hashCode is 97, the file
                // is lock_wallpaper_97.jpg.
                DoubleWallpaperAdapter.downloadWallpaper(adapter, video.link, "lock_wallpaper_" + video.link.hashCode() + ".jpg",
                        new DownloadDoneRunnable(full, wallpaperDoubleViewHolder, 1));
                return;
            default:
                FullScreenCallback full0 = this.owner;
                VideoItem video0 = this.item;
                WallpaperDoubleViewHolder wallpaperDoubleViewHolder0 = this.holder;
                DelayedAction action0 = (DelayedAction) full0.host;
                DoubleWallpaperAdapter adapter0 = ((DialogClickListener) action0.target).watchAdListener.adapter;
                DoubleWallpaperAdapter.downloadWallpaper(adapter0, video0.link, "lock_wallpaper_" + video0.link.hashCode() + ".jpg",
                        new DownloadDoneRunnable(full0, wallpaperDoubleViewHolder0, 0));
                return;
        }
    }
}
