package app.wallpaper;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the bitmap as a JPEG at quality 100 in the background, then runs the callback on the main
 * thread.
 */
public final class BitmapSaveTask extends AsyncTask {
    public final DoubleWallpaperAdapter adapter;
    public final Bitmap bitmap;
    public final String fileName;
    public final Runnable callback;

    public BitmapSaveTask(DoubleWallpaperAdapter doubleWallpaperAdapter, Bitmap bitmap, String str, Runnable runnable) {
        this.adapter = doubleWallpaperAdapter;
        this.bitmap = bitmap;
        this.fileName = str;
        this.callback = runnable;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        File wallpaperDir = this.adapter.getWallpaperDir();
        // If the directories cannot be made, opening the stream fails with an IOException, which
        // is caught below.
        if (!wallpaperDir.exists()) {
            wallpaperDir.mkdirs();
        }

        File file = new File(wallpaperDir, this.fileName);

        try (FileOutputStream fos = new FileOutputStream(file)) {
            this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (IOException e) {
            // The error is only logged. onPostExecute still runs the callback, so callers see
            // completion whether or not the file was written.
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        this.callback.run();
    }
}
