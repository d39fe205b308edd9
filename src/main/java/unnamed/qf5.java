/*
 * Factory contract: c returns candidate extractors for a URI and its response headers.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

/** Makes the extractors that may read a stream from the given URI and response headers. */
public interface qf5 {
    nf5[] c(Uri uri, Map responseHeaders);
}
