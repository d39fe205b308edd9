/*
 * Collects the settings for one ImageLoader and hands them to its constructor in build, which
 * stores the application context rather than the context given here.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** Settings for a new ImageLoader; unset values keep the loader's defaults. */
public final class ImageLoaderBuilder {
    public final Context context;
    public DispatchHolder memoryCache;
    public Bitmap.Config bitmapConfig;

    public ImageLoaderBuilder(Context context) {
        this.context = context;
    }

    public ImageLoader build() {
        return new ImageLoader(context, memoryCache, bitmapConfig);
    }
}
