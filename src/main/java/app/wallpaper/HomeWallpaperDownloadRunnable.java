package app.wallpaper;

import tasks.DelayedAction;
import model.VideoItem;
import listeners.FullScreenCallback;

/**
 * Downloads the item's home image (link1) and passes on a DownloadSuccessRunnable to run once the
 * save finishes. The mode only selects that runnable's mode.
 */
public final class HomeWallpaperDownloadRunnable implements Runnable {
    public final int mode;
    public final FullScreenCallback owner;
    public final VideoItem item;
    public final WallpaperDoubleViewHolder holder;

    public HomeWallpaperDownloadRunnable(FullScreenCallback fullScreenCallback, VideoItem videoItem, WallpaperDoubleViewHolder wallpaperDoubleViewHolder, int mode) {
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
                // The host must be a DelayedAction whose target is a DialogClickListener, as in
                // LockWallpaperDownloadRunnable. The name must match the home file name checked
                // when binding.
                DoubleWallpaperAdapter adapter = ((DialogClickListener) ((DelayedAction) full.host).target).watchAdListener.adapter;
                String url = video.link1;
                String fileName = "home_wallpaper_" + video.link1.hashCode() + ".jpg";
                Runnable onDownloadComplete = new DownloadSuccessRunnable(full, wallpaperDoubleViewHolder, 1);
                DoubleWallpaperAdapter.downloadWallpaper(adapter, url, fileName, onDownloadComplete);
                return;
            default:
                FullScreenCallback full0 = this.owner;
                VideoItem video0 = this.item;
                WallpaperDoubleViewHolder wallpaperDoubleViewHolder0 = this.holder;
                DoubleWallpaperAdapter adapter0 = ((DialogClickListener) ((DelayedAction) full0.host).target).watchAdListener.adapter;
                String url0 = video0.link1;
                String fileName0 = "home_wallpaper_" + video0.link1.hashCode() + ".jpg";
                Runnable onDownloadComplete0 = new DownloadSuccessRunnable(full0, wallpaperDoubleViewHolder0, 0);
                DoubleWallpaperAdapter.downloadWallpaper(adapter0, url0, fileName0, onDownloadComplete0);
        }
    }
}
