/*
 * Routes clicks for three screens by kind, casting owner to the privacy activity, the splash
 * activity or the gallery fragment as kind requires.
 */
package compat;

import android.content.Intent;
import android.view.View;

import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities.FishPrivacyActivity;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities.FishSplashActivity;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities.MainActivity;

import app.wallpaper.GalleryFragment;

/**
 * Click listener by kind: 4 is the privacy screen's up arrow, 5 the splash's continue button and
 * 6 the gallery button, which asks for a video.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ActionClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Closes the privacy screen and goes back to whatever started it.
            case 4:
                ((FishPrivacyActivity) owner).finish();
                return;
            case 5:
                FishSplashActivity splash = (FishSplashActivity) owner;
                // Only the first tap opens the main screen.
                if (splash.navigated.compareAndSet(false, true)) {
                    splash.startActivity(new Intent(splash, MainActivity.class));
                    // Finishing the splash removes it from the back stack, so back from the main
                    // screen does not return here.
                    splash.finish();
                }
                return;
            // Kind 6, and any other unlisted kind, asks the picker for video types only; the
            // result reaches the callback the launcher was registered with.
            default:
                ((GalleryFragment) owner).resultLauncher.launch("video/*");
        }
    }
}
