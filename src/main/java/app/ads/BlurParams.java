/*
 * Inputs for BlurImageTask: the source bitmap, a blur radius defaulting to 8, and the context for
 * RenderScript.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;

public final class BlurParams {
    public Bitmap bitmap = null;
    public float radius = 8.0f;
    public final Context context;

    public BlurParams(Context context) {
        this.context = context;
    }
}
