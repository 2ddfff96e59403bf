/*
 * Shows a list of VideoItem entries, each image loaded by Glide from its link with full disk
 * caching, and opens the wallpaper screen for a chosen entry. isVideo is set once per adapter
 * rather than per item. It switches the video and crown icons on every row and picks which file
 * extension openWallpaper looks for. openWallpaper looks in the app's private files directory for
 * a matching local copy and starts WallsOpenActivity with that path and issaved true, or with the
 * remote link and issaved false.
 */
package app.wallpaper.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities.WallsOpenActivity;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.R;

import model.VideoItem;

import java.io.File;
import java.util.ArrayList;

public final class VideoWallpapersAdapter extends RecyclerView.Adapter {

    public final Context context;

    /**
     * Elements are cast to VideoItem, and getItemCount calls size() with no null check, so this
     * list must not be null.
     */
    public final ArrayList items;

    public final boolean isVideo;
    public int index = 0;

    public InterstitialAd interstitialAd;

    public VideoWallpapersAdapter(Context context, ArrayList list, boolean isVideoWallpaper) {

        this.context = context;
        this.items = list;
        this.isVideo = isVideoWallpaper;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.video_wallpapers_layout, null);
        VideoViewHolder holder = new VideoViewHolder(this, view);
        return holder;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // A holder whose view type is 1 is left untouched: no image request and no icon changes.
        if (holder.getItemViewType() == 1) {
            return;
        }

        if (holder instanceof VideoViewHolder) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            LottieAnimationView crownIcon = viewHolder.crownIcon;
            // Applies to every row alike, since it comes from the adapter rather than from the
            // item.
            boolean b = isVideo;
            if (b) {
                viewHolder.videoIcon.setVisibility(View.VISIBLE);
                crownIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.videoIcon.setVisibility(View.GONE);
                crownIcon.setVisibility(View.GONE);
            }

            ArrayList arrayList = items;

            // DiskCacheStrategy.ALL stores both the fetched data and the decoded image on disk, so
            // rows scrolled back into view can load without fetching again.
            RequestBuilder request = Glide
                    .with(context)
                    .load(((VideoItem) arrayList.get(position)).link)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            // Type 0 makes the listener cast its holder to VideoViewHolder.
            ProgressHidingListener listener = new ProgressHidingListener(viewHolder, 0);

            request.listener(listener)
                    .into(viewHolder.wallImage);
        }
    }

    /**
     * Opens the wallpaper screen, preferring an already saved local file whose name matches.
     */
    public static final void openWallpaper(VideoWallpapersAdapter instance, String appLink, String name) {

        Context context = instance.context;
        // listFiles returns null when the directory cannot be listed, which the check below treats
        // the same as an empty directory.
        File[] appFiles = context.getFilesDir().listFiles();

        boolean video = instance.isVideo;
        // The extension follows the adapter's isVideo flag, so a video adapter never picks up a
        // saved .jpg and a still-image adapter never picks up a saved .mp4.
        String extension = video ? ".mp4" : ".jpg";
        String extension1 = extension;

        String result = "";

        if (appFiles != null && appFiles.length > 0) {

            for (int i = 0; i <= appFiles.length - 1; i++) {
                // Zero-length files are skipped, and the name is matched as a substring. Example:
                // name "koi" with extension ".mp4" matches "koi_2.mp4". The first match in the
                // listing order wins.
                if (appFiles[i].length() > 0 && appFiles[i].getAbsolutePath().endsWith(extension1) && appFiles[i].getName().contains(name)) {
                    result = appFiles[i].getAbsolutePath();
                    break;
                }
            }
        }

        // An empty result means no local match was found, so the activity gets the remote link
        // instead of a file path.
        if (result.equals("")) {
            Intent intent = new Intent(context, WallsOpenActivity.class);
            intent.putExtra("is_video_wallpaper", video);
            intent.putExtra("issaved", false);
            intent.putExtra("app_link", appLink);
            intent.putExtra("name", name);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, WallsOpenActivity.class);
            intent.putExtra("is_video_wallpaper", video);
            intent.putExtra("issaved", true);
            intent.putExtra("app_link", result);
            intent.putExtra("name", name);
            context.startActivity(intent);
        }
    }
}
