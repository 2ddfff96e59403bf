/*
 * One click listener class for three item lists, chosen by kind; owner and arg hold the view
 * holder or adapter that kind expects. Each case casts them, so a mismatched pair throws
 * ClassCastException on click.
 */
package app.wallpaper.list;

import android.app.WallpaperManager;
import android.content.Intent;
import android.view.View;

import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities.WallsOpenActivity;

import java.io.File;

import app.wallpaper.DoubleWallpaperAdapter;
import app.wallpaper.DownloadedFragment;
import model.VideoItem;
import model.WallpaperItem;

/**
 * Click listener (owner, kind, arg). 2 opens a Popular or Live item. 3 opens a downloaded item,
 * or toggles its selection while selecting. 4 applies a Double item's saved home and lock images.
 */
public final class WallpaperClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public WallpaperClickListener(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
                VideoWallpapersAdapter videoAdapter = (VideoWallpapersAdapter) arg;
                // The position is read at click time, so the item matches the holder's current
                // place in the adapter.
                VideoItem video = (VideoItem) videoAdapter.items.get(((VideoViewHolder) owner).getAdapterPosition());
                VideoWallpapersAdapter.openWallpaper(videoAdapter, video.link, video.name);
                return;
            case 3:
                DownloadWallsAdapter downloadAdapter = (DownloadWallsAdapter) arg;
                int position = ((DownloadWallViewHolder) owner).getAdapterPosition();
                // selectionMode is a static flag on DownloadedFragment, so it is shared across
                // instances.
                if (DownloadedFragment.selectionMode) {
                    downloadAdapter.toggleSelection(position);
                    // The host's action mode is refreshed after each toggle so that it reflects
                    // the new selection.
                    downloadAdapter.host.updateActionMode();
                } else {
                    WallpaperItem saved = (WallpaperItem) downloadAdapter.items.get(position);
                    Intent intent = new Intent(downloadAdapter.context, WallsOpenActivity.class);
                    intent.putExtra("is_video_wallpaper", saved.isVideo);
                    intent.putExtra("issaved", true);
                    intent.putExtra("app_link", saved.link);
                    intent.putExtra("name", saved.name);
                    downloadAdapter.context.startActivity(intent);
                }
                return;
            // Kind 4, and any other unlisted kind, falls here.
            default:
                DoubleWallpaperAdapter doubleAdapter = (DoubleWallpaperAdapter) owner;
                VideoItem item = (VideoItem) arg;
                File wallpaperDir = doubleAdapter.getWallpaperDir();
                // Home uses link1 and lock uses link, each hashed into the file name. hashCode can
                // be negative, so a name such as home_wallpaper_-42.jpg is possible.
                DoubleWallpaperAdapter.applyWallpaper(doubleAdapter, new File(wallpaperDir, "home_wallpaper_" + item.link1.hashCode() + ".jpg"), WallpaperManager.FLAG_SYSTEM);
                // The lock image is applied after the home image, as a separate call with
                // FLAG_LOCK.
                DoubleWallpaperAdapter.applyWallpaper(doubleAdapter, new File(wallpaperDir, "lock_wallpaper_" + item.link.hashCode() + ".jpg"), WallpaperManager.FLAG_LOCK);
        }
    }
}
