/*
 * Completion listener for the splash's remote-config fetch and activate. It copies ad settings
 * into AdStore's static fields and then runs the splash timeout step.
 */
package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities.FishSplashActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import config.AdStore;
import tasks.SplashTimeoutTask;

/**
 * The splash's remote-config listener: once fetch and activate are done, the values (or
 * the defaults, when the fetch failed) go to AdStore and the continue button shows.
 */
public final class ConfigActivatedListener implements OnCompleteListener<Boolean> {
    public final FishSplashActivity activity;

    public ConfigActivatedListener(FishSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        // The task's result is not checked, so the copy runs after success and failure alike.
        FirebaseRemoteConfig remoteConfig = activity.remoteConfig;
        AdStore.bannerId = remoteConfig.getString("banner_id");
        AdStore.collapsibleBannerId = remoteConfig.getString("collapsible_banner_id");
        AdStore.intersId = remoteConfig.getString("inters_id");
        AdStore.splashIntersId = remoteConfig.getString("splash_inters_id");
        AdStore.rewardedId = remoteConfig.getString("rewarded_id");
        AdStore.appOpenId = remoteConfig.getString("app_open_id");
        // A key with neither a remote nor a default value reads as Remote Config's static default
        // for its type.
        AdStore.clicksCount = remoteConfig.getLong("clicks_count");
        AdStore.downloadCount = remoteConfig.getLong("download_count");
        // run is called directly on this callback's thread rather than posted, and only after
        // every AdStore field is set.
        new SplashTimeoutTask(activity).run();
    }
}
