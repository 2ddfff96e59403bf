/*
 * Supplies the main pager's fragments by position, with the page count taken from TITLES.
 */
package app.wallpaper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The main screen's six tabs, in the order of their icons; TITLES names them. Only the current
 * tab is resumed, so the Downloaded tab lists the files again each time it is shown.
 */
public final class MainPagerAdapter extends FragmentPagerAdapter {
    public static final String[] TITLES = {"Double", "Popular", "Live", "Gallery", "Downloaded", "Settings"};

    public MainPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public final Fragment getItem(int position) {
        // Each call builds a new fragment; FragmentPagerAdapter keeps the fragments it has created
        // and reuses them.
        switch (position) {
            case 0:
                return new DoubleWallpaperFragment();
            case 1:
                return new PopularFragment();
            case 2:
                return new LiveFragment();
            case 3:
                return new GalleryFragment();
            case 4:
                return new DownloadedFragment();
            // Position 5, and any position past it, gets the Settings tab.
            default:
                return new SettingsFragment();
        }
    }

    @Override
    public final int getCount() {
        // Adding a title without adding a case above makes that page another SettingsFragment.
        return TITLES.length;
    }
}
