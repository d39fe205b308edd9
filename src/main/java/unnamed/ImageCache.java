package unnamed;

import android.os.Looper;

/** The image loader's bookkeeping is main-thread only. */
public final class ImageCache {

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method call should happen from the main thread.");
        }
    }
}
