/*
 * Holds the views of one row in the video wallpaper list, looked up by id in the inflated row
 * layout.
 */
package app.wallpaper.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.R;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final VideoWallpapersAdapter adapter;

    public final LottieAnimationView crownIcon;
    public final LottieAnimationView videoIcon;
    public final ProgressBar progressBar;
    public final ImageView wallImage;

    public VideoViewHolder(VideoWallpapersAdapter adapter, View itemView) {

        super(itemView);
        this.adapter = adapter;

        videoIcon = itemView.findViewById(R.id.video_icon_l);
        crownIcon = itemView.findViewById(R.id.crown);
        progressBar = itemView.findViewById(R.id.progress_Bar);
        wallImage = itemView.findViewById(R.id.show_wall);

        // The click handler gets 2 and the owning adapter, while the downloaded list passes 3 and
        // also adds a long press.
        wallImage.setOnClickListener(new WallpaperClickListener(this, 2, adapter));
    }
}
