/*
 * Ends the splash screen's waiting state: it stops and hides the loading animation and reveals the
 * continue button.
 */
package tasks;

import android.view.View;

import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities.FishSplashActivity;

/**
 * Ends the splash's wait: the loading animation stops and the continue button shows. It runs
 * after the timeout and once the config is in; the second run finds nothing left to change.
 */
public final class SplashTimeoutTask implements Runnable {
    public final FishSplashActivity activity;

    public SplashTimeoutTask(FishSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Each step only sets state, so a second run leaves the screen unchanged; the activity's
        // views must already be inflated.
        activity.loadingAnim.cancelAnimation();
        activity.loadingAnim.setVisibility(View.GONE);
        activity.cont.setVisibility(View.VISIBLE);
    }
}
