package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * A media item's DRM configuration: scheme, licence server URI and its request headers, session
 * options, the track types that get their own session and the offline key set id.
 */
public final class DrmInfo {
    public final UUID uuid;
    public final Uri uri;
    public final HeaderMap playlist;
    public final boolean multiSession;
    /** Whether the licence URI given here is used even when the media names another. */
    public final boolean requestBody;
    public final boolean playClearContent;
    public final List schemes;
    public final byte[] keyData;

    public DrmInfo(UUID uuid, Uri uri, HeaderMap playlist, boolean multiSession, boolean requestBody, boolean playClearContent, List schemes, byte[] keyData) {
        this.uuid = uuid;
        this.uri = uri;
        this.playlist = playlist;
        this.multiSession = multiSession;
        this.requestBody = requestBody;
        this.playClearContent = playClearContent;
        this.schemes = schemes;
        this.keyData = keyData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DrmInfo)) {
            return false;
        }
        DrmInfo other = (DrmInfo) o;
        return uuid.equals(other.uuid) && Objects.equals(uri, other.uri) && Objects.equals(playlist, other.playlist)
                && multiSession == other.multiSession && requestBody == other.requestBody && playClearContent == other.playClearContent
                && schemes.equals(other.schemes) && Arrays.equals(keyData, other.keyData);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uuid, uri, playlist, multiSession, requestBody, playClearContent, schemes, Arrays.hashCode(keyData));
    }
}
