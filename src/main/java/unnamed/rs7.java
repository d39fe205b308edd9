/*
 * Single callback for a failed stream load, given the URL, stream type index, exception, response
 * body and headers.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

/** Told of a failed load of a stream. */
public interface rs7 {
    void onError(String url, int streamTypeIndex, IOException error, byte[] responseBody, Map responseHeaders);
}
