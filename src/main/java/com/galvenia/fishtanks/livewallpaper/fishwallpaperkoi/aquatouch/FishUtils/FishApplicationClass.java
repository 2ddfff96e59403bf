package com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishUtils;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.messaging.FirebaseMessaging;

import app.ads.AppOpenAdManager;

import k1.a_2;

import listeners.AdsInitListener;

import o6.j_2;
import o6.n_2;
import o6.p_2;
import o6.q_2;

import r6.b_2;

import u7.h_2;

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
        a_2.d(this);
    }

    @Override
    public final void attachBaseContext(Context base) {
        // a_2.d(this) runs twice in this path: once inside attachContext after the base context is
        // attached, and once after it returns.
        attachContext(base);
        a_2.d(this);

    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // h_2.g(this) runs first, so h_2.d() below is only called after it.
        h_2.g(this);
        b_2 messagingProvider = FirebaseMessaging.l;
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(h_2.d());
        }
        String packageName=getPackageName();

        q_2 p = messaging.h;
        d8.a_2 consentManager=new d8.a_2(19,packageName);
        p_2 executor = j_2.a;
        q_2 taskCompletionSource = new q_2();
        n_2 taskApiCall = new n_2(executor, consentManager, taskCompletionSource);
        p.b.j(taskApiCall);
        p.p();

        MobileAds.a(getApplicationContext(), new AdsInitListener(1));
        // Passes the static instance, already set by the constructor, with a null second argument.
        new AppOpenAdManager(instance,null);

    }

}
