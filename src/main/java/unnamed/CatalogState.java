package unnamed;

import android.support.v4.media.session.MediaSessionCompat;

/** The media session's state as the catalog store keeps it: the token controllers connect with. */
public final class CatalogState {
    public final MediaSessionCompat.Token token;

    public CatalogState(MediaSessionCompat.Token token) {
        this.token = token;
    }
}
