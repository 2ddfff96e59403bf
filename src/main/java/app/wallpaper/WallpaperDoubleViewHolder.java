/*
 * Holds the views of one list row: the home and lock previews, the blurred background, the
 * progress bar, the download and apply buttons and the sliding lock overlay. Creating a holder
 * also starts a LockScreenClock on the main looper. The clock is given the row's time and date
 * text views and the same handler.
 */
package app.wallpaper;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.R;

public final class WallpaperDoubleViewHolder extends RecyclerView.ViewHolder {
    public final ImageView homeImage;
    public final ImageView lockImage;
    public final ProgressBar progressBar;
    public final TextView downloadButton;
    public final TextView applyButton;
    public final RelativeLayout lockedLayout;
    public final ImageView blurImage;

    public WallpaperDoubleViewHolder(View itemView) {
        super(itemView);
        this.homeImage = itemView.findViewById(R.id.show_wall_d);
        final RelativeLayout mainLayout = itemView.findViewById(R.id.main_lay);
        this.lockImage = itemView.findViewById(R.id.show_wall_d2);
        this.progressBar = itemView.findViewById(R.id.prog_double);
        this.downloadButton = itemView.findViewById(R.id.cardDownload);
        this.applyButton = itemView.findViewById(R.id.cardApply);
        this.lockedLayout = itemView.findViewById(R.id.unlock);
        this.blurImage = itemView.findViewById(R.id.blur_image);
        final TextView timeTextView = itemView.findViewById(R.id.timeTextView);
        final TextView dateTextView = itemView.findViewById(R.id.dateTextView);

        // The main looper is named explicitly, so the clock runs on the UI thread wherever the
        // holder is built. One clock is started per holder, at construction, and rebinding a
        // recycled holder does not start another.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new LockScreenClock(timeTextView, dateTextView, handler));
    }
}
