/*
 * Wraps one HTTP answer and derives a name-to-value header map from its header list. newBuilder
 * copies every field, body included, into a NetworkResponseBuilder, so a changed response can be
 * made without touching this one.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** An HTTP answer: status, body bytes, whether it came from a 304, and its headers. */
public final class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    public final boolean notModified;
    public final List allHeaders;
    /** Header names compare without case; the last header of a name wins. */
    public final Map headers;
    public NetworkResponseBody body;

    public NetworkResponse(int statusCode, byte[] data, boolean notModified, List allHeaders) {
        this.statusCode = statusCode;
        this.data = data;
        this.notModified = notModified;
        this.allHeaders = allHeaders;
        // A null list gives a null map, an empty list a shared empty map, and anything else a
        // fresh read-only map.
        if (allHeaders == null) {
            this.headers = null;
        } else if (allHeaders.isEmpty()) {
            this.headers = Collections.emptyMap();
        } else {
            TreeMap map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            // Example: "Content-Type: a" then "content-type: b" leave one entry, keyed by the
            // first spelling, with value b.
            for (HttpHeader header : (List<HttpHeader>) allHeaders) {
                map.put(header.name, header.value);
            }
            this.headers = Collections.unmodifiableMap(map);
        }
    }

    public final NetworkResponseBuilder newBuilder() {
        return new NetworkResponseBuilder(this);
    }
}
