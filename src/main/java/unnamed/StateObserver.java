/*
 * Two callbacks: callers pass a bitmap for new artwork, or ask for a refresh.
 */
package unnamed;

import android.graphics.Bitmap;

/** Told of state a notification or session shows: new artwork, or that it should refresh. */
public interface StateObserver {
    void setArtwork(Bitmap bitmap);

    void postUpdate();
}
