/*
 * Builds the main screen by inflating the layout and checking each required child view before
 * wrapping them in ActivityMainBinding. It then sets up ads and a six-tab ViewPager. As on the
 * exit screen, a banner and an app-open ad are loaded with this activity passed in. onAdDismissed
 * destroys the banner and hides bottomLayout, while onAdShowFailed posts a DelayedAction with code
 * 8. Back returns to the first tab, or from the first tab opens FishExitActivity.
 */
package com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import config.AdStore;

import com.google.android.gms.ads.AdView;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.databinding.ActivityMainBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishUtils.FishApplicationClass;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.R;

import tasks.DelayedAction;

import listeners.BannerAdListener;
import listeners.MainPageChangeListener;
import app.wallpaper.MainPagerAdapter;

import app.ads.AdEventListener;
import app.ads.AppOpenAdManager;

public class MainActivity extends AppCompatActivity implements AdEventListener {

    public ActivityMainBinding binding;

    public AdView adBanner;
    public RelativeLayout bannerLayout,bottomLayout;

    @SuppressLint("ResourceType")
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.blue));

        // bind the layout; a missing view ends in an exception naming its id
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId is set to each id just before its lookup, so when any lookup returns null the
        // code drops to the throw holding that id. For example, if app_bar and banner_layout_m are
        // found but bottom_lay_m is not, the message names bottom_lay_m.
        int missingId = R.id.app_bar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.app_bar);
        if (appBar != null) {
            missingId = R.id.banner_layout_m;
            RelativeLayout bannerContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.banner_layout_m);
            if (bannerContainer != null) {
                missingId = R.id.bottom_lay_m;
                RelativeLayout bottomContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_lay_m);
                if (bottomContainer != null) {
                    // The root view must be a RelativeLayout, and it is passed to the binding
                    // twice, once as its root and once for a second RelativeLayout field.
                    RelativeLayout rootLayout = (RelativeLayout) rootView;
                    missingId = R.id.tabs_layout;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tabs_layout);
                    if (tabLayout != null) {
                        missingId = R.id.tool_bar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.tool_bar);
                        if (toolbar != null) {
                            missingId = R.id.toolbar_title;
                            TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.toolbar_title);
                            if (toolbarTitle != null) {
                                missingId = R.id.view_pager;
                                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.view_pager);
                                if (viewPager != null) {
                                    binding = new ActivityMainBinding(rootLayout, appBar, bannerContainer, bottomContainer,
                                            rootLayout, tabLayout, toolbar, toolbarTitle, viewPager);
                                    // setContentView has to come before the findViewById calls
                                    // below, which search this hierarchy.
                                    setContentView(binding.root);

                                    // Ad setup runs before the banner and app-open ad are created.
                                    AdStore.setupAds(MainActivity.this);

                                    bannerLayout = findViewById(R.id.banner_layout_m);
                                    bottomLayout=findViewById(R.id.bottom_lay_m);
                                    adBanner = AdStore.createBanner(MainActivity.this, bannerLayout);
                                    adBanner.setAdListener(new BannerAdListener(MainActivity.this));

                                    AppOpenAdManager appOpenAdManager = new AppOpenAdManager((FishApplicationClass) getApplication(), MainActivity.this);
                                    appOpenAdManager.loadAd();
                                    MainPagerAdapter pageAdapter = new MainPagerAdapter(getSupportFragmentManager());
                                    binding.viewPager.setAdapter(pageAdapter);
                                    // A limit of 6 pages on either side keeps all six tab pages
                                    // alive once they are created.
                                    binding.viewPager.setOffscreenPageLimit(6);
                                    ViewPager mainPager = binding.viewPager;
                                    MainPageChangeListener pageChangeListener = new MainPageChangeListener(this);
                                    mainPager.addOnPageChangeListener(pageChangeListener);
                                    // setupWithViewPager creates one tab per adapter page, so
                                    // getTabAt(0) through getTabAt(5) need at least six pages, and
                                    // a null tab would throw.
                                    binding.tabsLayout.setupWithViewPager(binding.viewPager);
                                    binding.tabsLayout.getTabAt(0).setIcon(R.drawable.image_double);
                                    binding.tabsLayout.getTabAt(1).setIcon(R.drawable.vec_popular);
                                    binding.tabsLayout.getTabAt(2).setIcon(R.drawable.vec_live);
                                    binding.tabsLayout.getTabAt(3).setIcon(R.drawable.vec_gallery);
                                    binding.tabsLayout.getTabAt(4).setIcon(R.drawable.vec_download);
                                    binding.tabsLayout.getTabAt(5).setIcon(R.drawable.vec_settings);
                                    // Returning here skips the missing-view throw, which is
                                    // reached only when some lookup failed.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form, which is appended to the
        // exception message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adBanner != null) {
            adBanner.destroy();
        }
    }
    @Override
    public final void onBackPressed() {
        // From any tab but the first, Back jumps to tab 0. On tab 0 it opens the exit screen
        // without finishing this activity.
        if (binding.viewPager.getCurrentItem() != 0) {
            binding.viewPager.setCurrentItem(0);
        } else {
            startActivity(new Intent(MainActivity.this, FishExitActivity.class));
        }
    }

    @Override
    public final void onAdDismissed() {
        if (adBanner != null) {
            adBanner.destroy();
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAdShowFailed() {
        // The same retry pattern as the exit screen is used, but with code 8, again on the main
        // thread after 1000 ms.
        new Handler().postDelayed(new DelayedAction(8, MainActivity.this), 1000);
    }

}
