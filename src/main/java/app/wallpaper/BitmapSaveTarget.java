/*
 * Glide target that hands each downloaded bitmap to a BitmapSaveTask. The task writes the bitmap
 * under the adapter's wallpaper folder and runs the callback after a successful save. Nothing is
 * drawn on screen, so clearing needs no work.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapSaveTarget extends CustomTarget<Bitmap> {
    public final DoubleWallpaperAdapter adapter;
    public final String fileName;
    public final Runnable callback;

    public BitmapSaveTarget(DoubleWallpaperAdapter adapter, String fileName, Runnable callback) {
        this.adapter = adapter;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // No-op callback
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // Glide calls this on the main thread, so the JPEG write is moved to the AsyncTask's
        // background thread.
        new BitmapSaveTask(this.adapter, bitmap, this.fileName, this.callback).execute(new Void[0]);
    }
}
