/*
 * Stand-in for the ScaleRatingBar library's BaseRatingBar (not its code; the registry serves no
 * build of it), built on the framework's RatingBar: star padding, a minimum rating, scrolling and
 * tap-to-clear are kept by this class, and changes go to one OnRatingChangeListener.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RatingBar;

public class BaseRatingBar extends RatingBar {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private float minimumStars;
    private boolean scrollable = true;
    private boolean clearRatingEnabled;
    private float ratingAtTouch;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        // The framework RatingBar reads its own android attributes here, none of the library's
        // srb_ ones.
        super(context, attrs);
        setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (rating < minimumStars) {
                setRating(minimumStars);
            } else if (listener != null) {
                listener.onRatingChange(this, rating, fromUser);
            }
        });
    }

    public void setMinimumStars(float minimumStars) {
        this.minimumStars = minimumStars;
    }

    public void setStarPadding(int padding) {
        // Pads the whole bar once, where the library pads each star.
        setPadding(padding, padding, padding, padding);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setClearRatingEnabled(boolean clearRatingEnabled) {
        this.clearRatingEnabled = clearRatingEnabled;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isIndicator() || (!scrollable && event.getAction() == MotionEvent.ACTION_MOVE)) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ratingAtTouch = getRating();
        }
        boolean handled = super.onTouchEvent(event);
        // tapping the star that is already the rating clears it, which the listener hears of
        if (clearRatingEnabled && event.getAction() == MotionEvent.ACTION_UP && getRating() == ratingAtTouch && ratingAtTouch > minimumStars) {
            setRating(minimumStars);
        }
        return handled;
    }
}
