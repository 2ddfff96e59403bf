/*
 * Handles both buttons of the watch-ad dialog that WatchAdClickListener builds. Every click
 * dismisses the dialog. Any mode other than 0 then requests an interstitial if none is held and
 * shows a spinner that cannot be cancelled. Nine seconds later it runs a DelayedAction of kind 12
 * that carries this listener. The download runnables later reach the adapter from that action's
 * target through watchAdListener.
 */
package app.wallpaper;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.InterstitialLoadCallback;
import config.AdStore;
import tasks.DelayedAction;

/**
 * Listener for both buttons of the watch-ad dialog. Mode 0 only dismisses the dialog; any other
 * mode also starts the ad flow.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final WatchAdClickListener watchAdListener;
    public final AlertDialog dialog;

    public DialogClickListener(WatchAdClickListener watchAdListener, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.watchAdListener = watchAdListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                final WatchAdClickListener listener = this.watchAdListener;
                final DoubleWallpaperAdapter adapter = listener.adapter;
                // A load is requested only while the adapter has no adLoader, and the load result
                // goes to the callback, not here.
                if (adapter.adLoader == null) {
                    String adUnitId = AdStore.intersId;
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialLoadCallback loadListener = new InterstitialLoadCallback(1);
                    InterstitialAd.load(adapter.context, adUnitId, adRequest, loadListener);
                }
                listener.adapter.progressDialog = new ProgressDialog(listener.adapter.context);
                listener.adapter.progressDialog.setMessage("Loading Ad....");
                listener.adapter.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                listener.adapter.progressDialog.show();
                // Touches outside the spinner do not close it, so the user cannot dismiss it while
                // the ad is awaited.
                listener.adapter.progressDialog.setCanceledOnTouchOutside(false);
                // The 9000 ms delay gives the ad load time before the next step runs. The Handler
                // is bound to the main thread because onClick runs there.
                new Handler().postDelayed(new DelayedAction(12, this), 9000L);
                return;
        }
    }
}
