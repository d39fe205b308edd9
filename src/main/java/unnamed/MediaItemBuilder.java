package unnamed;

import android.net.Uri;

import java.util.Collections;

/** A media item: what to play (its local configuration: URI, no DRM, no subtitles). */
public final class MediaItemBuilder {
    public final gn2 localConfiguration;

    private MediaItemBuilder(gn2 localConfiguration) {
        this.localConfiguration = localConfiguration;
    }

    public static MediaItemBuilder fromUri(Uri uri) {
        return new MediaItemBuilder(new gn2(uri, null, null, null, Collections.EMPTY_LIST, null, ht3.z, -9223372036854775807L));
    }
}
