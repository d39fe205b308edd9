/*
 * A Glide target that sets a blurred copy of each loaded bitmap on the image view and restores the
 * placeholder when the load is cleared.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows a loaded poster blurred as a details page's background (kind 0 movies, 1 series). The blur
 * scales the bitmap down to 1/16 and back up with filtering.
 */
public final class BlurTarget extends CustomTarget<Bitmap> {
    public final Activity activity;
    public final ImageView imageView;
    public final byte kind;

    public BlurTarget(Activity activity, ImageView imageView, byte kind) {
        this.activity = activity;
        this.imageView = imageView;
        this.kind = kind;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // A result that arrives after the activity has started finishing is dropped, so no view of
        // a closing screen is updated.
        if (activity.isFinishing()) {
            return;
        }
        // Each side is divided by 16 but kept at least 1 pixel: a 1920x1080 bitmap shrinks to
        // 120x67, and a 10-pixel side becomes 1.
        int width = Math.max(1, bitmap.getWidth() / 16);
        int height = Math.max(1, bitmap.getHeight() / 16);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        // Scaling back up to the original size with filtering spreads each small pixel over about
        // 16 by 16 pixels, which produces the blur.
        imageView.setImageBitmap(Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true));
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        imageView.setImageDrawable(placeholder);
    }
}
