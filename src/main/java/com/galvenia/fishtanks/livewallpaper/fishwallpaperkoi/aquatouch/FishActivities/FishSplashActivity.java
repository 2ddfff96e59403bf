/*
 * Starts the app by seeding Firebase Remote Config with ad unit ids and counters from AdStore,
 * then fetching and activating the remote values. It also logs an event and arms an eight-second
 * timeout. The fetch result goes to ConfigActivatedListener, the timeout to SplashTimeoutTask, and
 * taps on cont to ActionClickListener with code 5, and each of them receives this activity. They
 * can therefore reach its public fields, including the navigated flag.
 */
package com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import listeners.ConfigActivatedListener;

import config.AdStore;

import com.airbnb.lottie.LottieAnimationView;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import tasks.SplashTimeoutTask;

import compat.ActionClickListener;

@SuppressLint("CustomSplashScreen")
public class FishSplashActivity extends AppCompatActivity {


    public static final int DEFAULT_VALUE = 0;
    /**
     * The flag starts false, and being an AtomicBoolean, it can be checked and set in one step
     * from any thread.
     */
    public final AtomicBoolean navigated = new AtomicBoolean(false);
    public FirebaseRemoteConfig remoteConfig;
    public InterstitialAd helper;
    public FirebaseAnalytics tracker;


    public LottieAnimationView loadingAnim;
    public TextView cont;

    @SuppressLint("WrongConstant")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.white));

        setContentView(R.layout.activity_fish_splash);


        // set default value

        Map<String, Object> defaultConfigMap = new HashMap<>();
        // Keys are Remote Config parameter names, and the values are AdStore's current statics,
        // which apply when no fetched value exists.
        defaultConfigMap.put("banner_id", AdStore.bannerId);
        defaultConfigMap.put("collapsible_banner_id", AdStore.collapsibleBannerId);
        defaultConfigMap.put("inters_id", AdStore.intersId);
        defaultConfigMap.put("splash_inters_id", AdStore.splashIntersId);
        defaultConfigMap.put("rewarded_id", AdStore.rewardedId);
        defaultConfigMap.put("app_open_id", AdStore.appOpenId);
        defaultConfigMap.put("clicks_count", AdStore.clicksCount);
        defaultConfigMap.put("download_count", AdStore.downloadCount);


        // remote config: settings, defaults, then fetch and activate
        remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(1L)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);

        // defaults are stored as strings
        Map<String, Object> stringDefaults = new HashMap<>();
        // Each default becomes a String: a byte[] is decoded with the platform charset and
        // anything else goes through toString(). A null value would throw NullPointerException
        // here.
        for (Map.Entry<String, Object> entry : defaultConfigMap.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                stringDefaults.put(entry.getKey(), new String((byte[]) value));
            } else {
                stringDefaults.put(entry.getKey(), value.toString());
            }
        }
        // setConfigSettingsAsync and setDefaultsAsync both return tasks that are not awaited
        // before fetchAndActivate starts.
        remoteConfig.setDefaultsAsync(stringDefaults);

        // This activity's callback runs once the fetch and the activation after it complete,
        // whether or not they succeeded.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new ConfigActivatedListener(this));

        // One "ad_impression" event is logged for each onCreate, before the config fetch finishes.
        AdStore.logEvent(FishSplashActivity.this, "ad_impression");

        loadingAnim = findViewById(R.id.splash_lottie);
        cont = findViewById(R.id.cont);


        // If nothing else acts first, SplashTimeoutTask runs after 8000 ms.
        new Handler().postDelayed(new SplashTimeoutTask(this), 8000);

        cont.setOnClickListener(new ActionClickListener(5, this));


    }





}
