package app.wallpaper.list;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.d1_2;

import app.wallpaper.WallpaperDoubleViewHolder;

/**
 * Hides the progress bar of the bound holder once the image request finishes.
 */
public final class ProgressHidingListener implements z3.e_2 {

    /**
     * type picks the cast: 0 expects a VideoViewHolder, 1 a DownloadWallViewHolder, and any other
     * value a WallpaperDoubleViewHolder. A mismatch throws ClassCastException only when a callback
     * runs.
     */
    public final int type;
    public final d1_2 target;

    public ProgressHidingListener(d1_2 holder, int type) {

        this.type = type;
        this.target = holder;
    }

    @Override
    public final void a() {
        switch (this.type) {
            case 0:
                VideoViewHolder holder = (VideoViewHolder) target;
                holder.progressBar.setVisibility(8);
                break;
            case 1:
                DownloadWallViewHolder holder2 = (DownloadWallViewHolder) target;
                holder2.progressBar.setVisibility(8);
                break;
            default:
                WallpaperDoubleViewHolder holder3 = (WallpaperDoubleViewHolder) target;
                holder3.progressBar.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void b(Object resource, Object model, a4.e_2 target, k3.a_2 dataSource, boolean isFirstResource) {
        // The resource is not used. Every type just hides the progress bar through c().
        switch (this.type) {
            case 0:
                Drawable d = (Drawable) resource;
                c();
                return;
            case 1:
                Drawable dd = (Drawable) resource;
                c();
                return;
            default:
                Drawable d2 = (Drawable) resource;
                c();
        }
    }

    /**
     * Always returns false after hiding the bar, whatever the type.
     */
    public final boolean c() {
        switch (this.type) {
            case 0:
                VideoViewHolder holder = (VideoViewHolder) target;
                holder.progressBar.setVisibility(8);
                return false;
            case 1:
                DownloadWallViewHolder holder2 = (DownloadWallViewHolder) target;
                holder2.progressBar.setVisibility(8);
                return false;
            default:
                WallpaperDoubleViewHolder holder3 = (WallpaperDoubleViewHolder) target;
                holder3.progressBar.setVisibility(View.GONE);
                return false;
        }
    }
}
