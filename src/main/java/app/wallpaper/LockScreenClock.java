package app.wallpaper;

import android.os.Handler;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The lock-screen clock of a Double item (kind 4): shows the time and date, then posts itself
 * again a second later.
 */
public final class LockScreenClock implements Runnable {
    public final WallpaperDoubleViewHolder holder;
    public final DoubleWallpaperAdapter adapter;
    public final TextView timeView;
    public final TextView dateView;
    public final Handler handler;
    public final int kind;

    public LockScreenClock(WallpaperDoubleViewHolder holder, DoubleWallpaperAdapter adapter, TextView timeView, TextView dateView, Handler handler, int kind) {
        this.holder = holder;
        this.adapter = adapter;
        this.timeView = timeView;
        this.dateView = dateView;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Date now = new Date();
        timeView.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(now));
        dateView.setText(new SimpleDateFormat("EEEE, d MMMM", Locale.getDefault()).format(now));
        handler.postDelayed(this, 1000);
    }
}
