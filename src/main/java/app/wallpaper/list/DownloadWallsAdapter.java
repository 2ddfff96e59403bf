/*
 * Backs the downloaded wallpapers list, where each WallpaperItem in items shows its image loaded
 * by Glide from its link, plus a check icon when selected and a video icon when marked as video.
 * Selection lives in each item's selected flag. selectedCount is a running total that
 * toggleSelection keeps in step and shows as the title of the action mode in listener. Holders
 * built here put a long press and a click on the image, and the delete confirmation reads items,
 * selectedCount and host from this adapter.
 */
package app.wallpaper.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.R;

import java.util.ArrayList;

import app.wallpaper.DownloadedFragment;

import model.WallpaperItem;

public final class DownloadWallsAdapter extends RecyclerView.Adapter {

    public final Context context;

    /**
     * Elements are cast to WallpaperItem wherever they are read, so any other element type throws
     * ClassCastException.
     */
    public final ArrayList items;
    public final DownloadedFragment host;

    /**
     * This is never recounted from items. Only toggleSelection changes it by one, and
     * DeleteConfirmListener sets it back to zero.
     */
    public int selectedCount = 0;

    /**
     * May be null, in which case toggleSelection changes the selection without setting any title.
     */
    public ActionMode listener;

    public DownloadWallsAdapter(Context context, ArrayList arrayList, ActionMode listener, DownloadedFragment downloadedFragment) {
        this.context = context;
        this.listener = listener;
        this.items = arrayList;
        this.host = downloadedFragment;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.download_walls_layout, null);
        DownloadWallViewHolder holder = new DownloadWallViewHolder(this, view);
        return holder;
    }

    @Override
    public final int getItemCount() {
        ArrayList items = this.items;
        int count = 0;
        // A null list is shown as an empty list rather than throwing.
        if (items != null) {
            count = items.size();
        }
        return count;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // A holder whose view type is 1 gets no image request and keeps its icons as they were.
        if (holder.getItemViewType() == 1) {
            return;
        }

        if (holder instanceof DownloadWallViewHolder) {
            DownloadWallViewHolder holder2 = (DownloadWallViewHolder) holder;
            RequestBuilder request = Glide
                    .with(context)
                    .load(((WallpaperItem) items.get(position)).link);

            // Type 1 makes the listener cast its holder to DownloadWallViewHolder when it hides
            // the progress bar.
            ProgressHidingListener listener = new ProgressHidingListener(holder2, 1);

            request.listener(listener)
                    .into(holder2.wallImage);

            boolean selected = ((WallpaperItem) items.get(position)).selected;
            ImageView selectedIcon = holder2.selectedIcon;
            if (selected) {
                selectedIcon.setVisibility(View.VISIBLE);
            } else {
                selectedIcon.setVisibility(View.GONE);
            }

            boolean isVideo = ((WallpaperItem) items.get(position)).isVideo;
            LottieAnimationView videoIcon = holder2.videoIcon;
            if (isVideo) {
                videoIcon.setVisibility(View.VISIBLE);
            } else {
                videoIcon.setVisibility(View.GONE);
            }
        }
    }

    public final void toggleSelection(int position) {
        ArrayList items = this.items;
        // True means the item was selected before the toggle. Example: with 2 selected, pressing
        // an unselected item sets its flag, makes the count 3 and sets the title "3 selected".
        boolean removed = ((WallpaperItem) items.get(position)).selected;
        int count;
        if (removed) {
            ((WallpaperItem) items.get(position)).selected = false;
            count = selectedCount - 1;
        } else {
            ((WallpaperItem) items.get(position)).selected = true;
            count = selectedCount + 1;
        }
        selectedCount = count;
        ActionMode callback = listener;
        if (callback != null) {
            callback.setTitle(String.valueOf(selectedCount) + " selected");
        }
        // Rebinding the row is what makes the check icon show or hide to match the new flag.
        notifyItemChanged(position);
    }
}
