/*
 * Holds one platform MediaSession, fixed at construction, for the code that routes playback
 * through it.
 */
package unnamed;

import android.media.session.MediaSession;

/** The platform media session that playback is routed through. */
public final class MediaSessionHolder {
    public final MediaSession session;

    public MediaSessionHolder(MediaSession session) {
        this.session = session;
    }
}
