/*
 * Wraps a platform MediaSession created with the tag "MediaSessionCompat" and derives its compat
 * token once, at construction. The callback setter forwards straight to that session; metadata is
 * a plain field that starts null.
 */
package unnamed;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Handler;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

/** The framework media session behind a compat session, with its token and current metadata. */
public class SessionCompat {
    public final MediaSession session;
    public final MediaSessionCompat.Token token;
    public MediaMetadataCompat metadata;

    public SessionCompat(Context context) {
        // Each SessionCompat creates and owns one platform session, so the token always belongs to
        // that same session.
        session = new MediaSession(context, "MediaSessionCompat");
        token = MediaSessionCompat.Token.fromToken(session.getSessionToken());
    }

    public void setCallbackImpl(MediaCallback callback, Handler handler) {
        session.setCallback(callback, handler);
    }
}
