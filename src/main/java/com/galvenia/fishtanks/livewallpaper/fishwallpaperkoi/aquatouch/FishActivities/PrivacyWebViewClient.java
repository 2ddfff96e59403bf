/*
 * Keeps every link followed on the privacy page inside the same WebView.
 */
package com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The privacy screen's web client: links open in the screen's own WebView, so back can
 * walk through them.
 */
public final class PrivacyWebViewClient extends WebViewClient {
    public final FishPrivacyActivity activity;

    public PrivacyWebViewClient(FishPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        view.loadUrl(request.getUrl().toString());
        // Returning true stops WebView's default handling of the URL, so only this loadUrl call
        // loads it and adds it to the view's history.
        return true;
    }
}
