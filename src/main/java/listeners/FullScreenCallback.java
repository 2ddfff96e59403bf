/*
 * Routes the full-screen ad events of two unrelated hosts through one class, choosing behaviour by
 * kind. Only kind 7 touches AppOpenAdManager's static state. Every other kind treats host as a
 * DelayedAction and downloads wallpapers when the ad is dismissed or fails to show.
 */
package listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AppOpenAdManager;
import app.wallpaper.DialogClickListener;
import app.wallpaper.HomeWallpaperDownloadRunnable;
import app.wallpaper.LockWallpaperDownloadRunnable;
import app.wallpaper.WatchAdClickListener;
import tasks.DelayedAction;

/**
 * Full-screen ad callback. Kind 7 serves AppOpenAdManager (host): it keeps the showing flag,
 * drops the shown ad, loads the next and tells the manager's listener. Kind 12 serves the
 * watch-ad DelayedAction (host): once the ad is gone, or could not show, the item's home and
 * lock wallpapers are downloaded.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final int kind;
    public final Object host;

    public FullScreenCallback(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Other kinds ignore the show event.
        if (this.kind == 7) {
            AppOpenAdManager.isShowingAd = true;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 7:
                AppOpenAdManager manager = (AppOpenAdManager) host;
                // The static state is reset and the next ad is requested before the listener runs,
                // so the listener already sees no loaded ad.
                closeAppOpenAd(manager);
                if (manager.listener != null) {
                    manager.listener.onAdDismissed();
                }
                return;
            // Any kind other than 7, not only 12, takes this path.
            default:
                downloadWallpapers();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind) {
            case 7:
                AppOpenAdManager manager = (AppOpenAdManager) host;
                closeAppOpenAd(manager);
                if (manager.listener != null) {
                    manager.listener.onAdShowFailed();
                }
                return;
            default:
                downloadWallpapers();
        }
    }

    /**
     * Clears the static loaded ad and the showing flag, then starts the next load through manager.
     */
    public static void closeAppOpenAd(AppOpenAdManager manager) {
        AppOpenAdManager.loadedAd = null;
        AppOpenAdManager.isShowingAd = false;
        manager.loadAd();
    }

    public final void downloadWallpapers() {
        // host must be a DelayedAction whose target is a DialogClickListener; the item and holder
        // come from that listener's watch-ad listener.
        WatchAdClickListener watchAd = ((DialogClickListener) ((DelayedAction) host).target).watchAdListener;
        // The home download starts first and the lock download second; both are passed this
        // callback and 0.
        new HomeWallpaperDownloadRunnable(this, watchAd.item, watchAd.holder, 0).run();
        new LockWallpaperDownloadRunnable(this, watchAd.item, watchAd.holder, 0).run();
    }
}
