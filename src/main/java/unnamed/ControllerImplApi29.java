/*
 * Wraps a MediaControllerCompat joined to the session through its token, created once in the
 * constructor with the given context.
 */
package unnamed;

import android.content.Context;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

/** The media controller used from API 29 on. */
public final class ControllerImplApi29 {
    public final MediaControllerCompat controller;

    public ControllerImplApi29(Context context, MediaSessionCompat.Token token) {
        this.controller = new MediaControllerCompat(context, token);
    }
}
