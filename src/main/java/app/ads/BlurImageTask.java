/*
 * Blurs a bitmap off the main thread and puts the result into an ImageView. doInBackground shrinks
 * the source to 30% per side, runs the RenderScript intrinsic blur at the configured radius into a
 * new bitmap, and returns it. onPostExecute sets that bitmap only if the view is still reachable.
 */
package app.ads;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class BlurImageTask extends AsyncTask<Void, Void, Bitmap> {
    /**
     * Held weakly so a pending task does not keep the view, and its screen, alive.
     */
    public final WeakReference<ImageView> imageViewRef;
    public final BlurParams params;

    public BlurImageTask(BlurParams blurParams, ImageView view) {
        this.params = blurParams;
        this.imageViewRef = new WeakReference<>(view);
    }

    @Override
    public final Bitmap doInBackground(Void... voids) {
        BlurParams blurParams = this.params;
        Bitmap bitmap = blurParams.bitmap;
        // No source means a null result, which onPostExecute skips.
        if (bitmap == null) {
            return bitmap;
        }
        // Example: a 1080x1920 source becomes 324x576, about 9% of the pixels to blur.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * 0.3f), Math.round(bitmap.getHeight() * 0.3f), false);
        // Same-size copy that serves as the output buffer of the blur.
        Bitmap blurredBitmap = Bitmap.createBitmap(scaledBitmap);
        RenderScript renderScript = RenderScript.create(blurParams.context);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation inputAllocation = Allocation.createFromBitmap(renderScript, scaledBitmap);
        Allocation outputAllocation = Allocation.createFromBitmap(renderScript, blurredBitmap);
        // ScriptIntrinsicBlur accepts radii above 0 and up to 25; the default is 8.
        blurScript.setRadius(blurParams.radius);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);
        // The result must be copied back before the allocations are destroyed.
        outputAllocation.copyTo(blurredBitmap);
        inputAllocation.destroy();
        outputAllocation.destroy();
        blurScript.destroy();
        renderScript.destroy();
        return blurredBitmap;
    }

    @Override
    public final void onPostExecute(Bitmap bitmap) {
        ImageView imageView = this.imageViewRef.get();
        if (imageView == null || bitmap == null) {
            return;
        }
        imageView.setImageBitmap(bitmap);
    }
}
