/*
 * Plays a slide-out-up animation on the row's lock overlay. Each pass lasts 6 seconds and the
 * repeat count is 1000, so the overlay keeps sliding long after binding.
 */
package app.wallpaper;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public final class HolderSlideUpRunnable implements Runnable {
    public final WallpaperDoubleViewHolder holder;

    public HolderSlideUpRunnable(WallpaperDoubleViewHolder wallpaperDoubleViewHolder) {
        this.holder = wallpaperDoubleViewHolder;
    }

    @Override
    public final void run() {
        YoYo.with(Techniques.SlideOutUp)
                .duration(6000)
                .repeat(1000)
                .playOn(this.holder.lockedLayout);
    }
}
