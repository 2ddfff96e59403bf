/*
 * Acts as a Glide request listener that hides a holder's progress bar when its image load ends,
 * whether it succeeds or fails. The type picks the holder class that target is cast to: 0 is
 * VideoViewHolder, 1 is DownloadWallViewHolder and any other value is WallpaperDoubleViewHolder. A
 * type that does not match the holder throws ClassCastException on the first callback. Both
 * callbacks return false, so Glide still applies the result or the error to the image view itself.
 */
package app.wallpaper.list;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.wallpaper.WallpaperDoubleViewHolder;

/**
 * Hides the progress bar of the bound holder once the image request finishes.
 */
public final class ProgressHidingListener implements RequestListener {

    public final int type;
    public final RecyclerView.ViewHolder target;

    public ProgressHidingListener(RecyclerView.ViewHolder holder, int type) {

        this.type = type;
        this.target = holder;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target glideTarget, boolean isFirstResource) {
        switch (this.type) {
            case 0:
                VideoViewHolder holder = (VideoViewHolder) target;
                holder.progressBar.setVisibility(View.GONE);
                break;
            case 1:
                DownloadWallViewHolder holder2 = (DownloadWallViewHolder) target;
                holder2.progressBar.setVisibility(View.GONE);
                break;
            default:
                WallpaperDoubleViewHolder holder3 = (WallpaperDoubleViewHolder) target;
                holder3.progressBar.setVisibility(View.GONE);
                break;
        }
        // Returning false leaves Glide to handle the failure on the target as usual, for example
        // by showing an error drawable if one is set.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target glideTarget, DataSource dataSource, boolean isFirstResource) {
        switch (this.type) {
            case 0:
                // The cast result is not kept, but it still throws ClassCastException if the
                // loaded resource is not a Drawable.
                Drawable d = (Drawable) resource;
                c();
                // Returning false lets Glide put the drawable into the image view. Returning true
                // would leave the view empty.
                return false;
            case 1:
                Drawable dd = (Drawable) resource;
                c();
                return false;
            default:
                Drawable d2 = (Drawable) resource;
                c();
                return false;
        }
    }

    /**
     * Does the same holder selection as onLoadFailed for the success path. It always returns
     * false, and onResourceReady ignores that value.
     */
    public final boolean c() {
        switch (this.type) {
            case 0:
                VideoViewHolder holder = (VideoViewHolder) target;
                holder.progressBar.setVisibility(View.GONE);
                return false;
            case 1:
                DownloadWallViewHolder holder2 = (DownloadWallViewHolder) target;
                holder2.progressBar.setVisibility(View.GONE);
                return false;
            default:
                WallpaperDoubleViewHolder holder3 = (WallpaperDoubleViewHolder) target;
                holder3.progressBar.setVisibility(View.GONE);
                return false;
        }
    }
}
