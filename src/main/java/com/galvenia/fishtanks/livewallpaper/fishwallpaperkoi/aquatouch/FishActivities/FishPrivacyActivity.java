/*
 * Shows a web page in a WebView under a toolbar whose navigation arrow is handled by
 * ActionClickListener with code 4. JavaScript is on, page loading is routed through
 * PrivacyWebViewClient, and Back steps through the page history before closing the screen.
 */
package com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.R;

import compat.ActionClickListener;

public class FishPrivacyActivity extends AppCompatActivity {

    public WebView webView;
    public Toolbar toolbar;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.blue));


        setContentView(R.layout.activity_fish_privacy);
        toolbar=findViewById(R.id.toolbar_pp);

        // install the toolbar as the support action bar
        setSupportActionBar(toolbar);

        // getSupportActionBar() is non-null only because setSupportActionBar ran just above, so
        // this call must stay after it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ActionClickListener(4,this));

        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // The WebViewClient receives this activity, while the plain WebChromeClient gives default
        // handling of dialogs and progress.
        webView.setWebViewClient(new PrivacyWebViewClient(this));
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl("https://privacy-policy.example");
    }

    @Override
    public final void onBackPressed() {
        // Each Back press goes back one page in the WebView history, and only when no history is
        // left does the default Back close the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
