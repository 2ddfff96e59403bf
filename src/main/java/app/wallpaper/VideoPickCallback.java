/*
 * Handles the video Uri returned by the gallery's content picker. It copies the video's bytes into
 * app storage and then opens the system live-wallpaper picker.
 */
package app.wallpaper;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishUtils.LiveWallpapersServices;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import download.DownloadTask;

/**
 * The gallery's pick result: the picked video becomes files/file.mp4, which the live
 * wallpaper plays, and the live-wallpaper picker opens. A cancelled pick changes nothing.
 */
public final class VideoPickCallback implements ActivityResultCallback<Uri> {
    public final GalleryFragment fragment;

    public VideoPickCallback(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        if (uri == null) {
            return;
        }
        Context context = fragment.requireContext();
        // The stream is closed when the block ends, whether or not the copy succeeded.
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            // FileOutputStream truncates the file, so a new pick replaces any earlier video.
            DownloadTask.save(inputStream, new File(context.getFilesDir(), "file.mp4"));
            LiveWallpapersServices.openLiveWallpaperPicker(context);
        } catch (IOException e) {
            // On a read or write failure, the live-wallpaper picker is not opened.
            Toast.makeText(context, "Failed to copy the video", Toast.LENGTH_SHORT).show();
        }
    }
}
