/*
 * Returns the candidate stream extractors for a stream's URI and its response headers.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

/** Creates the extractors that may read a stream. */
public interface ExtractorFactory {
    StreamExtractor[] create(Uri uri, Map responseHeaders);
}
