/*
 * Backs a list in which each row previews a home-screen and lock-screen image pair and offers a
 * download or an apply button. Binding loads the previews with Glide and Picasso and checks the
 * files on disk to choose which button the row shows. It then wires the buttons to the ad dialog
 * and the apply listener. Downloads go through downloadWallpaper, which hands Glide a
 * BitmapSaveTarget. File names come from the hash of each link, so binding and the download
 * runnables agree on where each file lives. The ad and progressDialog fields are shared with the
 * click listeners that drive the ad flow.
 */
package app.wallpaper;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.squareup.picasso.Picasso;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.R;

import app.wallpaper.list.ProgressHidingListener;
import app.wallpaper.list.WallpaperClickListener;
import model.VideoItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DoubleWallpaperAdapter extends RecyclerView.Adapter {
    public InterstitialAd ad;
    public InterstitialAd adLoader;
    public final Context context;
    public final DoubleWallpaperFragment fragment;
    /**
     * Spinner that DialogClickListener creates while waiting for an ad. It is stored here so the
     * listeners can reach it through the adapter.
     */
    public ProgressDialog progressDialog;
    /**
     * Raw list of VideoItem entries, so every read casts.
     */
    public final List items;

    public DoubleWallpaperAdapter(DoubleWallpaperFragment fragment, Context context, ArrayList items) {
        this.fragment = fragment;
        this.context = context;
        this.items = items;
    }

    /**
     * Every path ends in exactly one toast. A missing file or an undecodable image never reaches
     * setBitmap.
     */
    public static void applyWallpaper(DoubleWallpaperAdapter adapter, File file, int flag) {
        Context context = adapter.context;
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        String message;

        if (file.exists()) {
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                if (bitmap != null) {
                    // A null crop hint uses the whole image and allowBackup is true. The flag
                    // chooses which screen receives the bitmap, so each call sets only the screens
                    // that flag names.
                    wallpaperManager.setBitmap(bitmap, null, true, flag);
                    message = "Wallpaper applied";
                } else {
                    // decodeFile returns null instead of throwing when the file cannot be decoded,
                    // so that case needs its own message.
                    message = "Failed to load image";
                }
            } catch (IOException e) {
                e.printStackTrace();
                message = "Failed to apply wallpaper";
            }
        } else {
            message = "Wallpaper file does not exist";
        }

        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Loads url as a Bitmap through Glide and saves it as fileName under getWallpaperDir(). The
     * callback runs once the file is written.
     */
    public static void downloadWallpaper(DoubleWallpaperAdapter adapter, String url, String fileName, Runnable callback) {
        // asBitmap makes Glide decode the URL to a Bitmap and deliver it to the target, which
        // starts the save. The callback runs only after BitmapSaveTask reports a successful write.
        BitmapSaveTarget target = new BitmapSaveTarget(adapter, fileName, callback);
        Glide.with(adapter.context)
                .asBitmap()
                .load(url)
                .into(target);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates WallpaperDoubleViewHolder, so this guard only skips
        // unexpected holder types.
        if (!(holder instanceof WallpaperDoubleViewHolder)) {
            return;
        }
        WallpaperDoubleViewHolder viewHolder = (WallpaperDoubleViewHolder) holder;
        VideoItem item = (VideoItem) this.items.get(position);

        // The home preview is cached at every Glide disk level and is given a listener that holds
        // this row's holder. The lock preview below has no listener.
        Glide.with(this.context)
                .load(((VideoItem) this.items.get(position)).link1)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new ProgressHidingListener(viewHolder, 2))
                .into(viewHolder.homeImage);

        Glide.with(this.context)
                .load(((VideoItem) this.items.get(position)).link)
                .into(viewHolder.lockImage);

        // Starts the overlay slide 100 ms after binding, on the main thread.
        new Handler().postDelayed(new HolderSlideUpRunnable(viewHolder), 100);

        // The blurred preview is the home image, which BlurPreviewCallback blurs once Picasso has put
        // it in.
        String link = ((VideoItem) this.items.get(position)).link1;
        ImageView target = viewHolder.blurImage;
        Picasso.get().load(link).into(target, new BlurPreviewCallback(this, viewHolder));

        File wallpaperDir = getWallpaperDir();
        // These names must match the ones the home and lock download runnables write. For example,
        // a link "a" has hashCode 97, giving home_wallpaper_97.jpg. A negative hash gives a name
        // such as home_wallpaper_-5.jpg.
        File homeWallpaperFile = new File(wallpaperDir, "home_wallpaper_" + item.link1.hashCode() + ".jpg");
        File lockWallpaperFile = new File(wallpaperDir, "lock_wallpaper_" + item.link.hashCode() + ".jpg");

        // Both files must exist for the apply state, so a row with only one saved file still
        // offers download. Both branches set both buttons because a recycled holder keeps the
        // previous row's visibility.
        if (homeWallpaperFile.exists() && lockWallpaperFile.exists()) {
            viewHolder.downloadButton.setVisibility(View.GONE);
            viewHolder.applyButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.downloadButton.setVisibility(View.VISIBLE);
            viewHolder.applyButton.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind so they refer to this position's item and holder.
        viewHolder.downloadButton.setOnClickListener(new WatchAdClickListener(this, item, viewHolder));

        View.OnClickListener applyClickListener = new WallpaperClickListener(this, 4, item);
        viewHolder.applyButton.setOnClickListener(applyClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // attachToRoot is false because the RecyclerView adds the row itself.
        View inflatedView = inflater.inflate(R.layout.layout_double_wallpaper, recyclerView, false);
        WallpaperDoubleViewHolder viewHolder = new WallpaperDoubleViewHolder(inflatedView);
        return viewHolder;
    }

    public final File getWallpaperDir() {
        // The path is rebuilt on each call. BitmapSaveTask creates the folder before it writes.
        return new File(this.context.getExternalFilesDir(null) + "/Wallpapers");
    }
}
