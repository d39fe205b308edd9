// Stand-in for media3's TS reader of H.263 streams (its user-data reader only); ExoPlayer plays transport streams with media3's own TS extractor, which holds the real reader.
package unnamed;

import java.util.List;

public final class PesExtractor {
    public FilterList userDataReader;

    public PesExtractor(FilterList userDataReader) {
        this.userDataReader = userDataReader;
    }
}
