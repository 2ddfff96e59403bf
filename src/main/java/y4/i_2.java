package y4;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities.FishPrivacyActivity;

/**
 * The privacy screen's web client (kind 3): links open in the screen's own WebView, so back can
 * walk through them.
 */
public final class i_2 extends WebViewClient {
    public final int kind;
    public final FishPrivacyActivity activity;

    public i_2(int kind, FishPrivacyActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        view.loadUrl(request.getUrl().toString());
        return true;
    }
}
