/*
 * Adds nothing to its parent; it only forwards the controls to the superclass constructor.
 */
package unnamed;

import android.media.session.MediaController;

/** Transport controls on API 29 and later. */
public final class TransportControlsWrapperApi29 extends TransportControlsWrapper {
    public TransportControlsWrapperApi29(MediaController.TransportControls controls) {
        super(controls);
    }
}
