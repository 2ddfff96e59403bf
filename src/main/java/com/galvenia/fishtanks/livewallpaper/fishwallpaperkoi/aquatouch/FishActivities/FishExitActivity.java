/*
 * Runs an exit screen with a banner ad, an app-open ad, a five-star rating bar and three buttons,
 * and receives the ad callbacks itself. onCreate puts a banner into bannerLayout and starts an
 * app-open ad load through AppOpenAdManager, which is handed this activity. onAdDismissed and
 * onAdShowFailed are the AdEventListener callbacks: one tears down the banner and hides
 * bottomLayout, the other posts a DelayedAction one second later. Back navigation goes to a new
 * MainActivity.
 */
package com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import config.AdStore;

import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishUtils.FishApplicationClass;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.R;
import com.google.android.gms.ads.AdView;
import com.willy.ratingbar.ScaleRatingBar;

import listeners.BannerAdListener;

import tasks.DelayedAction;

import app.ads.AdEventListener;
import app.ads.AppOpenAdManager;

public class FishExitActivity extends AppCompatActivity implements AdEventListener {

    /**
     * bannerLayout hosts the banner; bottomLayout is hidden once onAdDismissed destroys the
     * banner.
     */
    public RelativeLayout bannerLayout,bottomLayout;
    public AdView adBanner;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.white));

        setContentView(R.layout.activity_fish_exit);

        bannerLayout = findViewById(R.id.banner_layout_e);
        bottomLayout=findViewById(R.id.bottom_lay_e);
        // The returned AdView is kept so that onDestroy and onAdDismissed can destroy it later.
        adBanner = AdStore.createBanner(FishExitActivity.this, bannerLayout);
        adBanner.setAdListener(new BannerAdListener(FishExitActivity.this));

        AppOpenAdManager appOpenAdManager = new AppOpenAdManager((FishApplicationClass) getApplication(), FishExitActivity.this);
        appOpenAdManager.loadAd();

        ScaleRatingBar ratingBar = new ScaleRatingBar(this);
        // Only this bar, taken from the layout, gets the settings below; the instance built on the
        // line above is replaced here.
        ratingBar = findViewById(R.id.RatingBar);
        ratingBar.setNumStars(5);
        ratingBar.setMinimumStars(0f);
        ratingBar.setRating(0f);
        ratingBar.setStarPadding(15);
        // A step of 1 and a minimum of 0 restrict ratings to whole stars from 0 to 5.
        ratingBar.setStepSize(1);
        ratingBar.setMinimumWidth(105);
        ratingBar.setMinimumHeight(105);
        ratingBar.setIsIndicator(false);
        ratingBar.setClickable(true);
        ratingBar.setScrollable(true);
        ratingBar.setClearRatingEnabled(true);

        ratingBar.setOnRatingChangeListener(new RatingChangeListener(this));

        // One listener class serves all three buttons, and the second argument (0, 1 or 2) tells
        // it which button was tapped.
        findViewById(R.id.rate_btn_fb).setOnClickListener(new ExitButtonListener(this, 0));
        findViewById(R.id.btn_yes_fb).setOnClickListener(new ExitButtonListener(this, 1));
        findViewById(R.id.btn_no_fb).setOnClickListener(new ExitButtonListener(this, 2));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The check guards against the field never having been assigned.
        if (adBanner != null) {
            adBanner.destroy();
        }
    }



    @Override
    public final void onBackPressed() {
        // finish() removes the exit screen, so Back from the new MainActivity does not return
        // here.
        startActivity(new Intent(FishExitActivity.this, MainActivity.class));
        finish();
    }

    public final void openStorePage() {
        String pkg = getPackageName();
        // The market: URI is tried first, and if no installed app handles it,
        // ActivityNotFoundException sends the same package id to the web store URL instead.
        try {
            Intent intent = new Intent(
                    Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
            startActivity(intent);
        }
    }

    @Override
    public final void onAdDismissed() {
        if (adBanner != null) {
            adBanner.destroy();
            // bottomLayout is hidden only when a banner existed to destroy.
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAdShowFailed() {
        // new Handler() binds to the calling thread's Looper, here the main thread, so
        // DelayedAction with code 6 runs there after 1000 ms.
        new Handler().postDelayed(new DelayedAction(6, FishExitActivity.this), 1000);
    }


}
