// Stand-in for media3's TS reader of H.262 streams (user-data reader, container type); ExoPlayer plays transport streams with media3's own TS extractor, which holds the real reader.
package unnamed;

import java.util.List;

public final class PsExtractor {
    public FilterList userDataReader;
    public String containerMimeType;

    public PsExtractor(FilterList userDataReader, String containerMimeType) {
        this.userDataReader = userDataReader;
        this.containerMimeType = containerMimeType;
    }
}
