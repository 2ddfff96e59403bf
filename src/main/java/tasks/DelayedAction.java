/*
 * A single Runnable that dispatches on kind. Banner kinds reload an ad on their activity. Tab
 * kinds check the network, then fetch a database node once, with this object acting as that read's
 * ValueEventListener. Kind 12 finishes the watch-ad flow. Results and failures both end in show,
 * which appends items to the fragment's list, builds a fresh adapter over it and hides the
 * progress bar. The target is cast by kind, so kind and target type must match or a
 * ClassCastException follows.
 */
package tasks;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities.FishExitActivity;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities.MainActivity;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities.WallsOpenActivity;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

import app.wallpaper.DialogClickListener;
import app.wallpaper.DoubleWallpaperAdapter;
import app.wallpaper.DoubleWallpaperFragment;
import app.wallpaper.LiveFragment;
import app.wallpaper.PopularFragment;
import app.wallpaper.WatchAdClickListener;
import app.wallpaper.list.VideoWallpapersAdapter;
import config.AdStore;
import database.DataReference;
import database.DataSnapshot;
import database.DatabaseError;
import database.ValueEventListener;
import listeners.FullScreenCallback;
import model.VideoItem;

/**
 * Work posted for later, by kind. 6, 8 and 9 load the banner again on the exit, main and
 * wallpaper screens. 11, 13 and 14 read the "Double", "live Fish" and "Popular" nodes into their
 * tab. 12 closes the watch-ad progress dialog and shows the backup interstitial, or starts the
 * downloads at once when none is loaded.
 */
public final class DelayedAction implements Runnable, ValueEventListener {
    /**
     * Selects both the branch in run and the fragment type in show; any value other than 6, 8, 9,
     * 11, 12 or 13 falls to the Popular branch in both places.
     */
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6:
                ((FishExitActivity) target).adBanner.loadAd(new AdRequest.Builder().build());
                return;
            case 8:
                ((MainActivity) target).adBanner.loadAd(new AdRequest.Builder().build());
                return;
            case 9:
                ((WallsOpenActivity) target).adBanner.loadAd(new AdRequest.Builder().build());
                return;
            case 11:
                DoubleWallpaperFragment doubleFragment = (DoubleWallpaperFragment) target;
                // For the Double tab, the tracker field is the reference that gets read, where the
                // other tabs pass wallpaperList.
                read(doubleFragment.context, doubleFragment.tracker);
                return;
            case 12:
                WatchAdClickListener watchAd = ((DialogClickListener) target).watchAdListener;
                // Dismissed first, in both branches below.
                watchAd.adapter.progressDialog.dismiss();
                // One callback object serves both branches: it is set as the ad's content
                // callback, or it is called directly below.
                FullScreenCallback callback = new FullScreenCallback(12, this);
                if (AdStore.backupInterstitialAd != null) {
                    AdStore.backupInterstitialAd.setFullScreenContentCallback(callback);
                    AdStore.backupInterstitialAd.show((Activity) watchAd.adapter.context);
                } else {
                    // With no backup ad loaded, the dismissal is called directly, so the work that
                    // follows the ad starts without one; withNoAdLoadedTheDownloadsStartAtOnce
                    // relies on this.
                    callback.onAdDismissedFullScreenContent();
                }
                return;
            case 13:
                LiveFragment liveFragment = (LiveFragment) target;
                read(liveFragment.context, liveFragment.wallpaperList);
                return;
            default:
                PopularFragment popularFragment = (PopularFragment) target;
                read(popularFragment.context, popularFragment.wallpaperList);
        }
    }

    /**
     * Offline, nothing is read and the tab shows its no-internet view at once.
     */
    public final void read(Context context, DataReference reference) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as offline.
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            // Reads the node once; the result comes back to this same object through onDataChange
            // or onCancelled, which keep the kind.
            reference.addListenerForSingleValueEvent(this);
        } else {
            show(new ArrayList<>());
        }
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        List<VideoItem> loaded = new ArrayList<>();
        // Each child becomes one item, in the snapshot's order; a missing key gives a null field.
        for (DataSnapshot child : snapshot.getChildren()) {
            loaded.add(new VideoItem(text(child, "link"), text(child, "link1"), text(child, "name")));
        }
        show(loaded);
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        // A cancelled read is logged and then treated like being offline: the empty list leaves
        // the no-internet view showing.
        Log.w("DelayedAction", error.getMessage());
        show(new ArrayList<>());
    }

    /**
     * Returns the child's value as text, or null when the key is absent; a value that is not a
     * string comes back in its toString form.
     */
    public static String text(DataSnapshot item, String key) {
        Object value = item.child(key).getValue();
        return value == null ? null : value.toString();
    }

    /**
     * Puts the loaded items in the tab's list and adapter. With none, the no-internet view shows.
     */
    public final void show(List<VideoItem> loaded) {
        switch (this.kind) {
            case 11:
                DoubleWallpaperFragment doubleFragment = (DoubleWallpaperFragment) target;
                // Items are appended to the fragment's own list, which the new adapter then wraps.
                doubleFragment.items.addAll(loaded);
                // A new adapter is built on each call instead of notifying an old one, so the
                // recycler always gets one, even when the list is empty.
                doubleFragment.adapter = new DoubleWallpaperAdapter(doubleFragment, doubleFragment.context, doubleFragment.items);
                doubleFragment.recycler.setAdapter(doubleFragment.adapter);
                // Runs for empty results too, so the progress bar always goes away.
                loaded(doubleFragment.progressBar, doubleFragment.lottieNoInternet, loaded);
                return;
            case 13:
                LiveFragment liveFragment = (LiveFragment) target;
                liveFragment.items.addAll(loaded);
                // The third argument is true only for the Live tab; the Popular branch passes
                // false.
                liveFragment.adapter = new VideoWallpapersAdapter(liveFragment.context, liveFragment.items, true);
                liveFragment.recycler.setAdapter(liveFragment.adapter);
                loaded(liveFragment.progressBar, liveFragment.noInternetAnimation, loaded);
                return;
            default:
                PopularFragment popularFragment = (PopularFragment) target;
                popularFragment.items.addAll(loaded);
                popularFragment.adapter = new VideoWallpapersAdapter(popularFragment.context, popularFragment.items, false);
                popularFragment.recycler.setAdapter(popularFragment.adapter);
                loaded(popularFragment.progressBar, popularFragment.noInternetAnimation, loaded);
        }
    }

    public static void loaded(ProgressBar progressBar, View noInternetView, List<VideoItem> loaded) {
        progressBar.setVisibility(View.GONE);
        // Depends only on this load's count, not on the list's total; for example, 0 items loaded
        // shows the view and 2 items loaded hide it.
        noInternetView.setVisibility(loaded.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
