package app.wallpaper;

import android.graphics.Bitmap;

/**
 * Glide target that hands the loaded bitmap to a BitmapSaveTask, which writes it and then runs the
 * callback.
 */
public final class BitmapSaveTarget extends a4.a_2 {
    public final DoubleWallpaperAdapter adapter;
    public final String fileName;
    public final Runnable callback;

    public BitmapSaveTarget(DoubleWallpaperAdapter doubleWallpaperAdapter, String str, Runnable runnable) {
        this.adapter = doubleWallpaperAdapter;
        this.fileName = str;
        this.callback = runnable;
    }

    @Override
    public final void a(a4.d_2 sizeCallback) {
        // No-op callback
    }

    @Override
    public final void f(a4.d_2 sizeCallback) {
        // Integer.MIN_VALUE on both sides asks Glide for the original size. The check throws only
        // if the helper rejects that pair.
        int i = Integer.MIN_VALUE;
        if (!d4.m_2.h(i, i)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + i + " and height: " + i + ", either provide dimensions in the constructor or call override()");
        }
        ((z3.h_2) sizeCallback).o(i, i);
    }

    @Override
    public final void i(Object obj) {
        new BitmapSaveTask(this.adapter, (Bitmap) obj, this.fileName, this.callback).execute(new Void[0]);
    }
}
