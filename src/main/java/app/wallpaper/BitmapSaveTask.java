package app.wallpaper;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the bitmap as a JPEG at quality 100 in the background, then runs the callback on the main
 * thread once the file is saved.
 */
public final class BitmapSaveTask extends AsyncTask {
    public final DoubleWallpaperAdapter adapter;
    public final Bitmap bitmap;
    public final String fileName;
    public final Runnable callback;

    public BitmapSaveTask(DoubleWallpaperAdapter adapter, Bitmap bitmap, String fileName, Runnable callback) {
        this.adapter = adapter;
        this.bitmap = bitmap;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        File wallpaperDir = this.adapter.getWallpaperDir();
        // If the directories cannot be made, opening the stream fails with an IOException, which
        // is caught below.
        if (!wallpaperDir.exists()) {
            wallpaperDir.mkdirs();
        }

        File file = new File(wallpaperDir, this.fileName);

        boolean saved;
        try (FileOutputStream fos = new FileOutputStream(file)) {
            saved = this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
            saved = false;
        }
        // A failed write leaves no file behind, so binding does not count it as downloaded.
        if (!saved) {
            file.delete();
        }
        return saved;
    }

    @Override
    public final void onPostExecute(Object saved) {
        // The callback runs only after a successful save.
        if ((Boolean) saved) {
            this.callback.run();
        }
    }
}
