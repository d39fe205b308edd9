/*
 * Holds a MediaControllerCompat built from a context and a session token; the controller is made
 * once and never replaced.
 */
package unnamed;

import android.content.Context;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

/** The media controller used before API 29. */
public final class ControllerImplLegacy {
    public final MediaControllerCompat controller;

    public ControllerImplLegacy(Context context, MediaSessionCompat.Token token) {
        this.controller = new MediaControllerCompat(context, token);
    }
}
