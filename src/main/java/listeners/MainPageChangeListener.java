/*
 * Mirrors the ViewPager's selected page into the main screen's toolbar title by indexing
 * MainPagerAdapter.TITLES with the page position.
 */
package listeners;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities.MainActivity;

import app.wallpaper.MainPagerAdapter;

/**
 * Keeps the toolbar title on the current tab's title, from the first tab on.
 */
public final class MainPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
        // Sets the first tab's title at construction, so the toolbar is right before any page
        // change fires; activity.binding must already exist when this runs.
        onPageSelected(0);
    }

    @Override
    public final void onPageSelected(int position) {
        // position must be below the length of TITLES, or this throws.
        activity.binding.toolbarTitle.setText(MainPagerAdapter.TITLES[position]);
    }
}
