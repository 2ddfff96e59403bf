package r6;

import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities.FishExitActivity;
import com.willy.ratingbar.BaseRatingBar;

/**
 * The exit screen's rating bar: a rating the user gives leads to the store page, where it counts.
 */
public final class b_2 implements BaseRatingBar.OnRatingChangeListener {
    public final Object owner;

    public b_2(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        if (fromUser && rating > 0) {
            ((FishExitActivity) owner).openStorePage();
        }
    }
}
