/*
 * Wraps a media item as an id and an optional URI, and converts both ways with the player
 * library's MediaItem. from keeps only the id and the URI, and its DRM configuration is always
 * null. toMediaItem rebuilds a library item from those two values, so a round trip drops every
 * other property.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.MediaItem;

import java.util.ArrayList;
import java.util.List;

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

    public static MediaItemBuilder from(MediaItem item) {
        return new MediaItemBuilder(item.mediaId,
                item.localConfiguration == null ? null : new LocalConfiguration(item.localConfiguration.uri, null));
    }

    public MediaItem toMediaItem() {
        return new MediaItem.Builder().setMediaId(mediaId).setUri(localConfiguration == null ? null : localConfiguration.uri).build();
    }

    /** The real player's items for a list of these. */
    public static List<MediaItem> toMediaItems(List items) {
        List<MediaItem> list = new ArrayList<>();
        // Every element must be a MediaItemBuilder, or the cast throws ClassCastException.
        for (Object item : items) list.add(((MediaItemBuilder) item).toMediaItem());
        return list;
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
