/*
 * Subclasses decide how a new surface and its size reach the renderer; the two public fields are
 * set by them or their callers.
 */
package unnamed;

import android.view.Surface;

/** A player's video output: the surface it draws on, its size, and where its events go. */
public abstract class VideoPlayer {
    public PlayerEventDispatcher eventDispatcher;
    public Surface currentSurface;

    public abstract void setSurface(Surface surface);

    /** 0 by 0 means there is no surface to draw on. */
    public abstract void updateSurfaceSize(int width, int height);
}
