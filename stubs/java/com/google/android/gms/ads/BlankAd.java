/*
 * Stand-in for Google Mobile Ads (not Google's code): the blank ad behind this project's AdView,
 * InterstitialAd and AppOpenAd stand-ins. No ad server is reached.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class BlankAd {

    private BlankAd() {
    }

    /** Answers a load on the main looper: the ad, or a failed load when the ad unit id is empty. */
    public static <T> void load(final String adUnitId, final AdLoadCallback<T> callback, final T ad) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    callback.onAdFailedToLoad(new LoadAdError("No ad unit id was set."));
                } else {
                    callback.onAdLoaded(ad);
                }
            }
        });
    }

    /** A view that shows a blank ad: one grey block with the word "Ad". */
    public static TextView view(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        return view;
    }

    /** Shows a blank full-screen ad; a tap closes it, which reports the ad dismissed. */
    public static void show(Activity activity, final FullScreenContentCallback callback) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView content = view(activity, "Ad - tap to close");
        content.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }
}
