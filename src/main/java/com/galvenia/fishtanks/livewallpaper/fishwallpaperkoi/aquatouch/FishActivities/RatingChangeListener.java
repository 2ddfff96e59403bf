package com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities;

import com.willy.ratingbar.BaseRatingBar;

/**
 * The exit screen's rating bar: a rating the user gives leads to the store page, where it counts.
 */
public final class RatingChangeListener implements BaseRatingBar.OnRatingChangeListener {
    public final Object owner;

    public RatingChangeListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        if (fromUser && rating > 0) {
            ((FishExitActivity) owner).openStorePage();
        }
    }
}
