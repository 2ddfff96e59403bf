/*
 * Runs after Picasso loads a Double item's preview into holder.blurImage. On success it starts a
 * blur of that bitmap back into the same view; a failure is only logged.
 */
package app.wallpaper;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.squareup.picasso.Callback;

import app.ads.BlurImageTask;
import app.ads.BlurParams;

/**
 * Picasso callback of a Double item's preview: once the home image is in the blur view,
 * BlurImageTask blurs it there.
 */
public final class BlurPreviewCallback implements Callback {
    public final DoubleWallpaperAdapter adapter;
    public final WallpaperDoubleViewHolder holder;

    public BlurPreviewCallback(DoubleWallpaperAdapter adapter, WallpaperDoubleViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onSuccess() {
        Drawable drawable = holder.blurImage.getDrawable();
        // Only a BitmapDrawable exposes a bitmap to blur, so any other drawable leaves the image
        // unblurred.
        if (drawable instanceof BitmapDrawable) {
            BlurParams blurParams = new BlurParams(adapter.context);
            blurParams.bitmap = ((BitmapDrawable) drawable).getBitmap();
            // A new task is made for each success, with the adapter's context and the loaded
            // bitmap.
            new BlurImageTask(blurParams, holder.blurImage).execute();
        }
    }

    @Override
    public final void onError(Exception e) {
        Log.w("DoubleWallpaperAdapter", "Preview not loaded", e);
    }
}
