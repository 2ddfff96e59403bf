/*
 * Glide request listener for the wallpaper screen's image that hides the progress animation when
 * loading ends, whether it succeeded or failed.
 */
package listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities.WallsOpenActivity;

/**
 * Hides the wallpaper screen's progress animation once its image has loaded or failed.
 */
public final class GlideImageListener implements RequestListener<Drawable> {
    public final WallsOpenActivity activity;

    public GlideImageListener(WallsOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        activity.progressAnimation.setVisibility(View.GONE);
        // Returning false lets Glide carry on as usual, so an error placeholder, if one is set, is
        // still shown.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        activity.progressAnimation.setVisibility(View.GONE);
        // Returning false lets Glide put the resource into its target; returning true would leave
        // the view unchanged.
        return false;
    }
}
