/*
 * Only the container is exposed, and callers work with the window through it.
 */
package unnamed;

import android.view.View;

/** A window drawn over other apps; its container is the view added to the window manager. */
public interface OverlayWindow {
    View getContainer();
}
