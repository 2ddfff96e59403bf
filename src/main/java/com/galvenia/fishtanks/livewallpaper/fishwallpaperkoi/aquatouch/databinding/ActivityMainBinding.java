package com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.databinding;

/**
 * The views of activity_main, in the order MainActivity binds them: F the root, G the app bar,
 * H the banner container, I the bottom container, J the root again, K the tabs, L the toolbar,
 * M the toolbar title and N the pager.
 */
public final class ActivityMainBinding {
    public final Object F;
    public final Object G;
    public final Object H;
    public final Object I;
    public final Object J;
    public final Object K;
    public final Object L;
    public final Object M;
    public final Object N;

    public ActivityMainBinding(Object root, Object appBar, Object bannerContainer, Object bottomContainer, Object rootLayout,
              Object tabLayout, Object toolbar, Object toolbarTitle, Object viewPager) {
        this.F = root;
        this.G = appBar;
        this.H = bannerContainer;
        this.I = bottomContainer;
        this.J = rootLayout;
        this.K = tabLayout;
        this.L = toolbar;
        this.M = toolbarTitle;
        this.N = viewPager;
    }
}
