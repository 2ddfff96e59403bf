/*
 * A runnable that reschedules itself and writes the current time and date into two text views.
 */
package app.wallpaper;

import android.os.Handler;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The lock-screen clock of a Double item: shows the time and date, then posts itself
 * again a second later.
 */
public final class LockScreenClock implements Runnable {
    public final TextView timeView;
    public final TextView dateView;
    public final Handler handler;

    public LockScreenClock(TextView timeView, TextView dateView, Handler handler) {
        this.timeView = timeView;
        this.dateView = dateView;
        this.handler = handler;
    }

    @Override
    public final void run() {
        Date now = new Date();
        // The formats are built on every tick with the current default locale, so a locale change
        // shows on the next tick.
        timeView.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(now));
        dateView.setText(new SimpleDateFormat("EEEE, d MMMM", Locale.getDefault()).format(now));
        // Each run posts itself again one second later, so the clock keeps going until this
        // runnable is removed from handler.
        handler.postDelayed(this, 1000);
    }
}
