/*
 * Stand-in for Google Mobile Ads' AdView (see BlankAd): a loaded banner is a blank block; a tap
 * on it opens and then closes the ad, as returning from an ad's page does.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout {
    private AdSize adSize = AdSize.BANNER;
    private String adUnitId;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            // A missing ad unit id is reported through onAdFailedToLoad here, whereas the
            // library's AdView throws IllegalStateException from loadAd.
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError("No ad unit id was set."));
                }
                return;
            }
            TextView ad = BlankAd.view(getContext(), "Ad");
            float density = getResources().getDisplayMetrics().density;
            ad.setOnClickListener(v -> {
                if (adListener != null) {
                    adListener.onAdOpened();
                    adListener.onAdClosed();
                }
            });
            removeAllViews();
            addView(ad, new LayoutParams(Math.round(adSize.getWidth() * density), Math.round(adSize.getHeight() * density)));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    /** A blank ad has nothing playing, so there is nothing to resume. */
    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
