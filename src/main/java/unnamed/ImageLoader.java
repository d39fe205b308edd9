/*
 * Keeps the process-wide image loader and the bookkeeping for each target's load.
 * ImageRequest.into registers itself in requests under its view, and deferred loads wait in
 * deferredTasks under their target. cancelRequest removes both entries and clears any Glide load
 * on a view. setInstance must run once before any call to get, which throws until then.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's image loader: one shared instance, set once at start (MyApplication). The requests and deferred tasks in flight are keyed by their target view.
 */
public final class ImageLoader {

    private static volatile ImageLoader instance;

    /**
     * Only the application context is kept, so the loader never holds on to a screen's Activity.
     */
    public final Context context;
    public final DispatchHolder memoryCache;
    public final Bitmap.Config bitmapConfig;
    /**
     * Keyed by the target object; a new load for the same view replaces the old entry after
     * cancelRequest has removed it.
     */
    public final Map<Object, ImageRequest> requests = new LinkedHashMap<>();
    public final Map<Object, ImageTask> deferredTasks = new LinkedHashMap<>();

    public ImageLoader(Context context, DispatchHolder memoryCache, Bitmap.Config bitmapConfig) {
        this.context = context.getApplicationContext();
        this.memoryCache = memoryCache;
        this.bitmapConfig = bitmapConfig;
    }

    /** MyApplication sets the instance in onCreate, before any screen asks for it. */
    public static ImageLoader get() {
        // Reads the volatile field once, so the null check and the returned value refer to the
        // same instance.
        ImageLoader loader = instance;
        if (loader == null) {
            throw new IllegalStateException("The image loader is set in Application.onCreate.");
        }
        return loader;
    }

    public static void setInstance(ImageLoader loader) {
        // Locks the class so two racing calls cannot both see null; the second caller gets the
        // exception and the first instance stays.
        synchronized (ImageLoader.class) {
            if (instance != null) {
                throw new IllegalStateException("Singleton instance already exists.");
            }
            instance = loader;
        }
    }

    public ImageRequest load(String url) {
        return new ImageRequest(this, url);
    }

    /** Drops what is pending for the target and stops its load. */
    public void cancelRequest(Object target) {
        // Runs ImageCache.checkMainThread first, as into does, since both maps are plain
        // LinkedHashMaps that are changed without locks.
        ImageCache.checkMainThread();
        requests.remove(target);
        ImageTask task = deferredTasks.remove(target);
        // A deferred task is only marked cancelled here; a target with no entry in either map
        // changes nothing apart from the Glide clear.
        if (task != null) {
            task.cancel();
        }
        // Glide's clear is only called for ImageView targets; other targets just lose their map
        // entries.
        if (target instanceof ImageView) {
            Glide.with(context).clear((ImageView) target);
        }
    }
}
