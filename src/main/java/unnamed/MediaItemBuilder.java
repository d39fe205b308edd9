package unnamed;

import android.net.Uri;

/** A media item: its id and what to play (its local configuration: URI, no DRM). */
public final class MediaItemBuilder {
    public final String mediaId;
    public final LocalConfiguration localConfiguration;

    private MediaItemBuilder(String mediaId, LocalConfiguration localConfiguration) {
        this.mediaId = mediaId;
        this.localConfiguration = localConfiguration;
    }

    public static MediaItemBuilder fromUri(Uri uri) {
        return new MediaItemBuilder("", new LocalConfiguration(uri, null));
    }

    public static final class LocalConfiguration {
        public final Uri uri;
        public final DrmInfo drmConfiguration;

        public LocalConfiguration(Uri uri, DrmInfo drmConfiguration) {
            this.uri = uri;
            this.drmConfiguration = drmConfiguration;
        }
    }
}
