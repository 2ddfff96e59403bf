/*
 * Click listener for a row's download button. It builds and shows a dialog asking whether to watch
 * an ad and loads the item's lock image into it. Its two buttons get DialogClickListeners: watch
 * later (mode 0) only closes the dialog, and watch ad (mode 1) starts the ad wait. That wait leads
 * to the download runnables, which reach back to this listener for the adapter.
 */
package app.wallpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.R;

import model.VideoItem;

public final class WatchAdClickListener implements View.OnClickListener {
    public final DoubleWallpaperAdapter adapter;
    public final VideoItem item;
    public final WallpaperDoubleViewHolder holder;

    public WatchAdClickListener(DoubleWallpaperAdapter adapter, VideoItem item, WallpaperDoubleViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        DoubleWallpaperAdapter doubleWallpaperAdapter = this.adapter;
        Context context = doubleWallpaperAdapter.context;
        Fragment fragment = doubleWallpaperAdapter.fragment;

        LayoutInflater layoutInflater = fragment.getLayoutInflater();

        // The parent is null because the AlertDialog supplies the container through setView.
        View inflate = layoutInflater.inflate(R.layout.dialog_custom_layout, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.TransparentDialog);
        dialogBuilder.setView(inflate);
        // Back presses and outside touches cannot close the dialog, so the user must choose one of
        // the two buttons.
        dialogBuilder.setCancelable(false);

        ImageView adImage = inflate.findViewById(R.id.ad_image);
        TextView watchLater = inflate.findViewById(R.id.watch_later);
        TextView watchAd = inflate.findViewById(R.id.watch_ad);
        Glide.with(context)
                .load(item.link)
                .into(adImage);

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        watchLater.setOnClickListener(new DialogClickListener(this, alertDialog, 0));
        // Both listeners get the created dialog so each can dismiss it.
        watchAd.setOnClickListener(new DialogClickListener(this, alertDialog, 1));
    }
}
