/*
 * Gives code that needs the platform MediaSession one fixed reference to it, set at construction.
 */
package unnamed;

import android.media.session.MediaSession;

/** The platform media session behind the app's session. */
public final class FrameworkHolder {
    public final MediaSession session;

    public FrameworkHolder(MediaSession session) {
        this.session = session;
    }
}
