/*
 * Listens to the exit screen's rating bar and forwards user ratings to
 * FishExitActivity.openStorePage.
 */
package com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities;

import com.willy.ratingbar.BaseRatingBar;

/**
 * The exit screen's rating bar: a rating the user gives leads to the store page, where it counts.
 */
public final class RatingChangeListener implements BaseRatingBar.OnRatingChangeListener {
    public final FishExitActivity activity;

    public RatingChangeListener(FishExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        // Ratings set from code, and a rating of zero, are ignored; any rating above zero opens
        // the same page.
        if (fromUser && rating > 0) {
            activity.openStorePage();
        }
    }
}
