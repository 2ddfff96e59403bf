/*
 * An AsyncTask that fetches one URL into a file chosen from the wallpaper screen's state, then
 * updates that screen's buttons on the main thread. The static save method also copies other
 * streams, such as the picked gallery video.
 */
package download;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities.WallsOpenActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads the wallpaper screen's link into the files directory, named after the wallpaper with
 * .mp4 for a video or .jpg for an image. Then Apply and Share replace Download; a failed download
 * leaves no file behind and says so.
 */
public final class DownloadTask extends AsyncTask<String, Void, Boolean> {
    public final WallsOpenActivity activity;
    public final File file;

    public DownloadTask(WallsOpenActivity activity) {
        this.activity = activity;
        // The name is fixed at construction, so later changes to wallpaperName or isVideoWallpaper
        // do not move the target.
        this.file = new File(activity.getFilesDir(), activity.wallpaperName + (activity.isVideoWallpaper ? ".mp4" : ".jpg"));
    }

    /**
     * Overwrites file with the stream's bytes in 8192-byte chunks. It closes only the output
     * stream and leaves inputStream to the caller.
     */
    public static void save(InputStream inputStream, File file) throws IOException {
        try (OutputStream outputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int count; (count = inputStream.read(buffer)) > 0; ) {
                outputStream.write(buffer, 0, count);
            }
        }
    }

    @Override
    public final Boolean doInBackground(String... links) {
        // Only the first link is used; any extra arguments are ignored.
        try (InputStream inputStream = new URL(links[0]).openStream()) {
            save(inputStream, file);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return false;
        }
    }

    @Override
    public final void onPostExecute(Boolean downloaded) {
        // The progress view is hidden on both outcomes.
        activity.downloadProgress.setVisibility(View.GONE);
        // isDownloaded also points videoPath, which Apply and Share use, at the new file.
        if (downloaded && activity.isDownloaded(activity.wallpaperName)) {
            activity.downloadLayout.setVisibility(View.GONE);
            activity.applyLayout.setVisibility(View.VISIBLE);
            activity.shareLayout.setVisibility(View.VISIBLE);
            Toast.makeText(activity, "Wallpaper downloaded", Toast.LENGTH_SHORT).show();
        } else {
            // Reached when the transfer failed, or when isDownloaded returns false for the new
            // file.
            Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
        }
    }
}
