package com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.R;

import g.b_2;
import g.m0_2;
import g.o_2;
import g.t0_2;
import g.x0_2;

import h6.f0_2;

import y4.i_2;

public class FishPrivacyActivity extends o_2 {

    public WebView webView;
    public Toolbar toolbar;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Same status bar setup as the other screens, in blue.
        window.setStatusBarColor(getResources().getColor(R.color.blue));


        setContentView(R.layout.activity_fish_privacy);
        toolbar=findViewById(R.id.toolbar_pp);

        // install the toolbar as the support action bar
        m0_2 delegate = (m0_2) t();
        // A bar supplied by the window decor is a hard error here. Any previous bar is torn down
        // before the toolbar's bar is installed.
        if (delegate.O instanceof Activity) {
            delegate.E();
            f0_2 previousActionBar = delegate.T;
            if (previousActionBar instanceof x0_2) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.U = null;
            if (previousActionBar != null) {
                previousActionBar.F();
            }
            delegate.T = null;
            if (toolbar != null) {
                Object host = delegate.O;
                // The title comes from the Activity when the host is one; otherwise it comes from
                // V.
                t0_2 toolbarActionBar = new t0_2(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.V, delegate.R);
                delegate.T = toolbarActionBar;
                delegate.R.G = toolbarActionBar.X;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.R.G = null;
            }
            delegate.c();
        }

        // This relies on the toolbar bar installed above being present.
        u().S(true);
        toolbar.setNavigationOnClickListener(new b_2(4,this));

        webView = (WebView)findViewById(R.id.web_view);
        // JavaScript is enabled only for the page this view loads.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new i_2(3, this));
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl("https://privacy-policy.example");
    }

    @Override
    public final void onBackPressed() {
        // Back steps through the page history first; it leaves the activity only from the first
        // page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
