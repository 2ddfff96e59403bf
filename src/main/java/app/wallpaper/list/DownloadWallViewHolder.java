package app.wallpaper.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.R;

public final class DownloadWallViewHolder extends RecyclerView.ViewHolder {
    public final DownloadWallsAdapter adapter;

    public final ImageView wallImage;
    public final ImageView selectedIcon;
    public final LottieAnimationView videoIcon;
    public final ProgressBar progressBar;

    public DownloadWallViewHolder(DownloadWallsAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        wallImage = itemView.findViewById(R.id.show_wall1);
        selectedIcon = itemView.findViewById(R.id.selected1);
        videoIcon = itemView.findViewById(R.id.video_icon_l1);
        progressBar = itemView.findViewById(R.id.progress_Bar1);

        // The long press and the click both sit on the image view. The long press starts
        // selection, and the click goes to WallpaperClickListener with 3 and the adapter.
        wallImage.setOnLongClickListener(new WallpaperLongClickListener(this));
        wallImage.setOnClickListener(new WallpaperClickListener(this, 3, adapter));
    }
}
