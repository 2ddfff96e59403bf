package com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishUtils;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import app.ads.AppOpenAdManager;

import listeners.AdsInitListener;

public class FishApplicationClass extends Application {
    public static FishApplicationClass instance;


    /**
     * The static instance is set at construction, so it is non-null before attachBaseContext and
     * onCreate run.
     */
    public FishApplicationClass() {
        instance = this;
    }




    public final void attachContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public final void attachBaseContext(Context base) {
        // MultiDex.install runs twice in this path: once inside attachContext after the base context
        // is attached, and once after it returns.
        attachContext(base);
        MultiDex.install(this);

    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // FirebaseApp is initialised first, so FirebaseMessaging.getInstance() below finds it.
        FirebaseApp.initializeApp(this);
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        String packageName=getPackageName();

        // The app subscribes to the topic named by its package.
        messaging.subscribeToTopic(packageName);

        MobileAds.initialize(getApplicationContext(), new AdsInitListener());
        // Passes the static instance, already set by the constructor, with a null second argument.
        new AppOpenAdManager(instance,null);

    }

}
