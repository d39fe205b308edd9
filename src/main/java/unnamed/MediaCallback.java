package unnamed;

import android.media.session.MediaSession;

/** Receives a media session's transport controls and media button events. */
public abstract class MediaCallback extends MediaSession.Callback {
}
