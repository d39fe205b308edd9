/*
 * Holds the framework TransportControls in a final field; subclasses such as the API 29 one pass
 * it up unchanged.
 */
package unnamed;

import android.media.session.MediaController;

/** The session's transport controls (play, pause, seek...) as the framework gives them. */
public class TransportControlsWrapper {
    public final MediaController.TransportControls controls;

    public TransportControlsWrapper(MediaController.TransportControls controls) {
        this.controls = controls;
    }
}
