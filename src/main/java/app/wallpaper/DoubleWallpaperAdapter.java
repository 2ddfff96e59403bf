package app.wallpaper;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d1_2;
import androidx.recyclerview.widget.f0_2;

import com.google.android.gms.internal.ads.vt;
import com.google.android.material.datepicker.w_2;
import com.squareup.picasso.PicassoProvider;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.R;

import app.wallpaper.list.ProgressHidingListener;
import model.VideoItem;
import ia.a0_2;
import ia.c0_2;
import ia.e0_2;
import ia.t_2;
import ia.u;
import ia.v_2;
import ia.x_2;
import ia.y_2;
import ia.z_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import k6.b0_2;

/**
 * Adapter over VideoItem entries. link1 feeds the home preview and home file name; link feeds the
 * lock preview and lock file name.
 */
public final class DoubleWallpaperAdapter extends f0_2 {
    public e5.a_2 ad;
    public vt adLoader;
    public final Context context;
    public final DoubleWallpaperFragment fragment;
    public ProgressDialog progressDialog;
    public final List items;

    public DoubleWallpaperAdapter(DoubleWallpaperFragment fragment, Context context, ArrayList items) {
        this.fragment = fragment;
        this.context = context;
        this.items = items;
    }

    /**
     * Every path ends in exactly one toast. A missing file or an undecodable image never reaches
     * w_2.o.
     */
    public static void applyWallpaper(DoubleWallpaperAdapter adapter, File file, int flag) {
        Context context = adapter.context;
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        String message;

        if (file.exists()) {
            try {
                // decodeFile returns null instead of throwing on unreadable data, hence the
                // separate null branch.
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                if (bitmap != null) {
                    w_2.o(wallpaperManager, bitmap, flag);
                    message = "Wallpaper applied";
                } else {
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
     * callback runs after the write attempt, even a failed one.
     */
    public static void downloadWallpaper(DoubleWallpaperAdapter adapter, String url, String fileName, Runnable callback) {
        com.bumptech.glide.p_2 requestManager = com.bumptech.glide.b_2.e(adapter.context);
        requestManager.getClass();
        com.bumptech.glide.n_2 requestBuilder = new com.bumptech.glide.n_2(requestManager.F, requestManager, Bitmap.class, requestManager.G)
                .s(com.bumptech.glide.p_2.P)
                .y(url);

        BitmapSaveTarget target = new BitmapSaveTarget(adapter, fileName, callback);
        requestBuilder.v(target, requestBuilder);
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final void c(d1_2 holder, int position) {
        // Holders of any other type are left untouched.
        if (!(holder instanceof WallpaperDoubleViewHolder)) {
            return;
        }
        WallpaperDoubleViewHolder viewHolder = (WallpaperDoubleViewHolder) holder;
        VideoItem item = (VideoItem) this.items.get(position);

        com.bumptech.glide.b_2.e(this.context)
                .m(((VideoItem) this.items.get(position)).link1)
                .d(m3.p_2.a)
                .x(new ProgressHidingListener(viewHolder, 2))
                .w(viewHolder.homeImage);

        com.bumptech.glide.b_2.e(this.context)
                .m(((VideoItem) this.items.get(position)).link)
                .w(viewHolder.lockImage);

        // Each bind posts another slide-up animation 100 ms later, so rebinding a holder starts it
        // again.
        new Handler().postDelayed(new HolderSlideUpRunnable(viewHolder), 100);

        // Double-checked lazy creation of the shared u.m. The outer check skips the lock once it
        // exists. PicassoProvider.F must already be set, or this throws.
        if (u.m == null) {
            synchronized (u.class) {
                if (u.m == null) {
                    Context context = PicassoProvider.F;
                    if (context == null) {
                        throw new IllegalStateException("context == null");
                    }
                    Context appContext = context.getApplicationContext();
                    x3.u downloader = new x3.u(appContext, 12);
                    com.google.android.material.datepicker.i_2 cache = new com.google.android.material.datepicker.i_2(appContext);
                    x_2 executor = new x_2();
                    b0_2 requestTransformer = t_2.x;
                    c0_2 stats = new c0_2(cache);
                    ia.h_2 dispatcher = new ia.h_2(appContext, executor, u.l, downloader, cache, stats);
                    u.m = new u(appContext, dispatcher, cache, requestTransformer, stats);
                }
            }
        }

        u picasso = u.m;
        String link = ((VideoItem) this.items.get(position)).link1;
        picasso.getClass();

        a0_2 request;
        // A null link builds a request with no uri. A blank or whitespace-only link throws
        // IllegalArgumentException.
        if (link == null) {
            request = new a0_2(picasso, null);
        } else {
            if (link.trim().length() == 0) {
                throw new IllegalArgumentException("Path must not be empty.");
            }
            Uri uri = Uri.parse(link);
            request = new a0_2(picasso, uri);
        }

        x6.c_2 action = new x6.c_2(this, viewHolder, 24);

        ImageView target = viewHolder.blurImage;
        long startTime = System.nanoTime();
        StringBuilder stringBuilder = e0_2.a;

        // Must run on the main thread, because the target view is changed directly below.
        if (!(Looper.getMainLooper().getThread() == Thread.currentThread())) {
            throw new IllegalStateException("Method call should happen from the main thread.");
        } else if (target == null) {
            throw new IllegalArgumentException("Target must not be null.");
        }

        y_2 options = request.b;
        boolean hasResourceId = options.a != null || options.b != 0;
        // When options hold neither a nor b, the view is cleared and no load is queued.
        if (!hasResourceId) {
            request.a.a(target);
            Paint paint = v_2.h;
            target.setImageDrawable(null);
            if (target.getDrawable() instanceof Animatable) {
                ((Animatable) target.getDrawable()).start();
            }
        } else {
            int requestId = a0_2.c.getAndIncrement();
            if (options.d == 0) {
                options.d = 2;
            }

            z_2 request1 = new z_2(options.a, options.b, 0, 0, options.c, options.d);
            request1.a = requestId;
            request1.b = startTime;

            if (request.a.k) {
                e0_2.d("Main", "created", request1.d(), request1.toString());
            }

            b0_2 transformer = (b0_2) request.a.a;
            transformer.getClass();

            // The key is built in a shared builder as the path or id, a newline, and a resize line
            // only when request1.a() is true. For a 5-character path, 55 chars are reserved and
            // the key is that path plus "\n".
            StringBuilder sb = e0_2.a;
            if (options.a != null) {
                String path = options.a.toString();
                sb.ensureCapacity(50 + path.length());
                sb.append(path);
            } else {
                sb.ensureCapacity(50);
                sb.append(options.b);
            }

            sb.append('\n');
            if (request1.a()) {
                sb.append("resize:").append(0).append('x').append(0).append('\n');
            }

            String requestKey = sb.toString();
            // Resetting the builder keeps the next key from starting with this one.
            sb.setLength(0);

            u cacheLoader = request.a;
            ia.l_2 memCacheEntry = (ia.l_2) ((LruCache) cacheLoader.e.F).get(requestKey);
            Bitmap cachedBitmap = memCacheEntry != null ? memCacheEntry.a : null;

            c0_2 stripedHandler = cacheLoader.f;
            // The stats handler gets message 0 on a memory hit and 1 on a miss, before the result
            // is used.
            if (cachedBitmap != null) {
                stripedHandler.b.sendEmptyMessage(0);
            } else {
                stripedHandler.b.sendEmptyMessage(1);
            }

            // On a hit the bitmap is set at once and action.o() runs synchronously. On a miss the
            // view is cleared and an ia.j_2 is queued with the same key.
            if (cachedBitmap != null) {
                request.a.a(target);
                u displayLoader = request.a;
                v_2.a(
                    target,
                    displayLoader.c,
                    cachedBitmap,
                    ia.s_2.MEMORY,
                    false,
                    displayLoader.j
                );
                if (request.a.k) {
                    String str = "from " + ia.s_2.MEMORY;
                    e0_2.d("Main", "completed", request1.d(), str);
                }
                action.o();
            } else {
                Paint paint = v_2.h;
                target.setImageDrawable(null);
                if (target.getDrawable() instanceof Animatable) {
                    ((Animatable) target.getDrawable()).start();
                }
                ia.j_2 viewAction = new ia.j_2(
                    request.a,
                    target,
                    request1,
                    requestKey,
                    action
                );
                request.a.c(viewAction);
            }
        }

        // Both item.link1 and item.link must be non-null here. The button shows "apply" only if
        // both files exist, under the same hashCode-based names used when saving.
        File wallpaperDir = getWallpaperDir();
        File homeWallpaperFile = new File(wallpaperDir, "home_wallpaper_" + item.link1.hashCode() + ".jpg");
        File lockWallpaperFile = new File(wallpaperDir, "lock_wallpaper_" + item.link.hashCode() + ".jpg");

        if (homeWallpaperFile.exists() && lockWallpaperFile.exists()) {
            viewHolder.downloadButton.setVisibility(View.GONE);
            viewHolder.applyButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.downloadButton.setVisibility(View.VISIBLE);
            viewHolder.applyButton.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind, so a recycled holder always acts on its current
        // item.
        viewHolder.downloadButton.setOnClickListener(new WatchAdClickListener(this, item, viewHolder));

        View.OnClickListener applyClickListener = new androidx.appcompat.widget.c_2(this, 4, item);
        viewHolder.applyButton.setOnClickListener(applyClickListener);
    }

    @Override
    public final d1_2 d(RecyclerView recyclerView) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View inflatedView = inflater.inflate(R.layout.layout_double_wallpaper, recyclerView, false);
        WallpaperDoubleViewHolder viewHolder = new WallpaperDoubleViewHolder(this, inflatedView);
        return viewHolder;
    }

    /**
     * App-specific external directory, not created here; BitmapSaveTask creates it on first save.
     */
    public final File getWallpaperDir() {
        return new File(this.context.getExternalFilesDir(null) + "/Wallpapers");
    }
}
