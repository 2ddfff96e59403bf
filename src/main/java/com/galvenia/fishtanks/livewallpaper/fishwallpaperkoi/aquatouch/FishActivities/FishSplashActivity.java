package com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities;

import a1.d0_2;

import aa.b_2;
import aa.i_2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.m0_2;

import ba.d_2;
import ba.j_2;

import cc.AdStore;

import com.airbnb.lottie.LottieAnimationView;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.R;

import e5.a_2;

import e8.h_2;

import g.o_2;

import j8.g_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import ka.SplashTimeoutTask;

import o6.n_2;
import o6.q_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import u2.f_2;

import w6.e_2;

@SuppressLint("CustomSplashScreen")
public class FishSplashActivity extends o_2 {


    public static final int DEFAULT_VALUE = 0;
    public final AtomicBoolean navigated = new AtomicBoolean(false);
    public b_2 remoteConfig;
    public a_2 helper;
    public e_2 tracker;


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
        // These local defaults keep the ad settings available until a fetched config is activated.
        defaultConfigMap.put("banner_id", AdStore.bannerId);
        defaultConfigMap.put("collapsible_banner_id", AdStore.collapsibleBannerId);
        defaultConfigMap.put("inters_id", AdStore.intersId);
        defaultConfigMap.put("splash_inters_id", AdStore.splashIntersId);
        defaultConfigMap.put("rewarded_id", AdStore.rewardedId);
        defaultConfigMap.put("app_open_id", AdStore.appOpenId);
        defaultConfigMap.put("clicks_count", AdStore.clicksCount);
        defaultConfigMap.put("download_count", AdStore.downloadCount);


        // remote config: settings, defaults, then fetch and activate
        remoteConfig = ((i_2) u7.h_2.d().c(i_2.class)).a();

        d0_2 settingsBuilder = new d0_2(5);
        settingsBuilder.b = 1L;
        d0_2 configSettings = new d0_2(settingsBuilder);
        g_2.e(new f_2(remoteConfig, 3, configSettings), remoteConfig.b);

        // defaults are stored as strings
        Map<String, String> stringDefaults = new HashMap<>();
        // Every default is stored as a string. Byte arrays are decoded with the platform charset,
        // and everything else uses toString(), so a null value throws a NullPointerException here.
        for (Map.Entry<String, Object> entry : defaultConfigMap.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                stringDefaults.put(entry.getKey(), new String((byte[]) value));
            } else {
                stringDefaults.put(entry.getKey(), value.toString());
            }
        }
        d_2 defaultsContainer = null;
        try {
            defaultsContainer = new d_2(new JSONObject(stringDefaults), d_2.h, new JSONArray(), new JSONObject(), 0L, new JSONArray());
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            g_2.i(null);
        }
        if (defaultsContainer != null) {
            remoteConfig.e.e(defaultsContainer).k(h_2.INSTANCE, new n8.a_2(12));
        }

        ba.g_2 fetchHandler = remoteConfig.f;
        j_2 prefsClient = fetchHandler.g;
        // When no interval has been stored, ba.g_2.i is used.
        long minimumFetchInterval = prefsClient.a.getLong("minimum_fetch_interval_in_seconds", ba.g_2.i);
        HashMap fetchHeaders = new HashMap<>(fetchHandler.h);
        // This header marks the request as a base fetch.
        fetchHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        o6.h_2 cachedConfigs = fetchHandler.e.b();
        q_2 fetchTask = cachedConfigs.f(fetchHandler.c, new n4.i_2(fetchHandler, minimumFetchInterval, fetchHeaders))
                .k(h_2.INSTANCE, new n8.a_2(13));
        // Activation is chained after the fetch, and this activity's callback runs only once
        // activation completes.
        q_2 activateTask = fetchTask.k(remoteConfig.b, new aa.a_2(remoteConfig));
        activateTask.b.j(new n_2(o6.j_2.a, new m0_2(1, this)));
        activateTask.p();

        // This event is logged on every creation of the splash screen.
        AdStore.logEvent(FishSplashActivity.this, "ad_impression");

        loadingAnim = findViewById(R.id.splash_lottie);
        cont = findViewById(R.id.cont);


        // This task runs after 8000 ms (8 s), whether or not the config tasks above have finished.
        new Handler().postDelayed(new SplashTimeoutTask(this), 8000);

        cont.setOnClickListener(new g.b_2(5, this));


    }





}
