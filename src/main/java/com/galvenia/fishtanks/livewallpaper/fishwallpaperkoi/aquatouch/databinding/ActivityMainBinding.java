/*
 * A plain holder for activity_main's views. The constructor stores each argument as given, with no
 * lookup, inflation or null checks, so the caller must pass views from that layout.
 */
package com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * The views of activity_main, in the order MainActivity binds them. The root RelativeLayout comes
 * twice: as root and as rootLayout.
 */
public final class ActivityMainBinding {
    public final RelativeLayout root;
    public final AppBarLayout appBar;
    public final RelativeLayout bannerLayout;
    public final RelativeLayout bottomLayout;
    public final RelativeLayout rootLayout;
    public final TabLayout tabsLayout;
    public final Toolbar toolBar;
    public final TextView toolbarTitle;
    public final ViewPager viewPager;

    /**
     * Four RelativeLayout parameters sit side by side, so passing them in the wrong order still
     * compiles and binds the wrong views.
     */
    public ActivityMainBinding(RelativeLayout root, AppBarLayout appBar, RelativeLayout bannerLayout, RelativeLayout bottomLayout,
                               RelativeLayout rootLayout, TabLayout tabsLayout, Toolbar toolBar, TextView toolbarTitle, ViewPager viewPager) {
        this.root = root;
        this.appBar = appBar;
        this.bannerLayout = bannerLayout;
        this.bottomLayout = bottomLayout;
        this.rootLayout = rootLayout;
        this.tabsLayout = tabsLayout;
        this.toolBar = toolBar;
        this.toolbarTitle = toolbarTitle;
        this.viewPager = viewPager;
    }
}
