/*
 * A bitmap LruCache whose limit is counted in bytes, not in entries, because sizeOf reports each
 * bitmap's allocation size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/** The image loader's memory cache: bitmaps by key, bounded by their total size in bytes. */
public final class CapacityBuffer extends LruCache<String, Bitmap> {
    /**
     * maxBytes is in the same unit that sizeOf returns.
     */
    public CapacityBuffer(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected final int sizeOf(String key, Bitmap bitmap) {
        // An ARGB_8888 bitmap of 100x100 counts as 40,000 bytes.
        return bitmap.getAllocationByteCount();
    }
}
