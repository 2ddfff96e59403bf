/*
 * Sends each of the exit screen's three buttons to FishExitActivity, using the index given at
 * construction.
 */
package com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities;

import android.view.View;

/**
 * The exit screen's buttons: 0 rates the app in the store, 1 leaves the app and 2 goes back to
 * the main screen.
 */
public final class ExitButtonListener implements View.OnClickListener {
    public final FishExitActivity activity;
    public final int button;

    public ExitButtonListener(FishExitActivity activity, int button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        switch (this.button) {
            case 0:
                activity.openStorePage();
                return;
            case 1:
                // finishAffinity closes this activity and the activities below it in its task that
                // share its affinity.
                activity.finishAffinity();
                return;
            // Any button value other than 0 or 1 acts as back.
            default:
                activity.onBackPressed();
        }
    }
}
