/*
 * Builds an image loader from the application context, so a loader that is kept for a long time
 * does not hold an activity.
 */
package androidx.nemosofts.optimized;

import android.content.Context;

import unnamed.ImageLoader;
import unnamed.ImageLoaderBuilder;

/** The app's image loader with the builder's default memory cache (the low-RAM path sets its own). */
public final class PicassoOptimized {

    private PicassoOptimized() {
    }

    public static ImageLoader create(Context context) {
        return new ImageLoaderBuilder(context.getApplicationContext()).build();
    }
}
