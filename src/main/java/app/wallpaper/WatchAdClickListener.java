package app.wallpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.R;

import f1.w_2;
import model.VideoItem;

/**
 * Download-button listener. It shows a dialog with a preview of the item's lock image and two
 * buttons.
 */
public final class WatchAdClickListener implements View.OnClickListener {
    public final DoubleWallpaperAdapter adapter;
    public final VideoItem item;
    public final WallpaperDoubleViewHolder holder;

    public WatchAdClickListener(DoubleWallpaperAdapter doubleWallpaperAdapter, VideoItem videoItem, WallpaperDoubleViewHolder wallpaperDoubleViewHolder) {
        this.adapter = doubleWallpaperAdapter;
        this.item = videoItem;
        this.holder = wallpaperDoubleViewHolder;
    }

    @Override
    public final void onClick(View view) {
        DoubleWallpaperAdapter doubleWallpaperAdapter = this.adapter;
        Context context = doubleWallpaperAdapter.context;
        w_2 fragment = doubleWallpaperAdapter.fragment;

        LayoutInflater layoutInflater;
        // The fragment's inflater is created once through z(null) and then reused from p0.
        if ((layoutInflater = fragment.p0) == null) {
            layoutInflater = fragment.z(null);
            fragment.p0 = layoutInflater;
        }

        View inflate = layoutInflater.inflate(R.layout.dialog_custom_layout, null);
        g.k_2 dialogBuilder = new g.k_2(context, R.style.TransparentDialog);
        ((g.g_2) dialogBuilder.H).o = inflate;
        ((g.g_2) dialogBuilder.H).k = false;

        ImageView adImage = inflate.findViewById(R.id.ad_image);
        TextView watchLater = inflate.findViewById(R.id.watch_later);
        TextView watchAd = inflate.findViewById(R.id.watch_ad);
        com.bumptech.glide.b_2.e(context)
                .m(item.link)
                .w(adImage);

        g.l_2 alertDialog = dialogBuilder.k();
        alertDialog.show();

        // Both listeners share this dialog instance. Mode 0 goes to "watch later" and mode 1 to
        // "watch ad", which also starts the ad load.
        watchLater.setOnClickListener(new DialogClickListener(this, alertDialog, 0));
        watchAd.setOnClickListener(new DialogClickListener(this, alertDialog, 1));
    }
}
