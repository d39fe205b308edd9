/*
 * Serialises an ordered field map as a multipart body. contentType() names the boundary, and
 * writeTo() writes one part per field and then the closing delimiter, both using the same
 * boundary. URL, retry state, cache entry and markers are plain fields that writeTo never reads.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.LinkedHashMap;

/**
 * A request body of form fields in insertion order and its content type. Sent through the ad
 * SDK's request stack it also carries the URL, retry state, cache entry and debug markers.
 */
public final class ApiRequest extends RequestBody {
    public static final String FORM = "multipart/form-data";
    /** The panel requests' content type. */
    public static final String HEADERS = FORM;

    public final Object type;
    public final LinkedHashMap<String, String> fields;
    public String url;
    public RetryState retryState;
    public CacheEntry cacheEntry;
    public final ArrayList<String> markers = new ArrayList<>();

    public ApiRequest(Object type, LinkedHashMap<String, String> fields) {
        this.type = type;
        this.fields = fields;
    }

    public void addMarker(String marker) {
        markers.add(marker);
    }

    /**
     * Fixed when the object is built, so repeated contentType and writeTo calls on one request use
     * the same boundary.
     */
    private final String boundary = "z4" + Long.toHexString(System.nanoTime());

    @Override
    public MediaType contentType() {
        // type is rendered through toString. With FORM this gives "multipart/form-data; boundary="
        // followed by the boundary.
        return MediaType.parse(type + "; boundary=" + boundary);
    }

    /** The fields as multipart/form-data parts, in insertion order. */
    @Override
    public void writeTo(OutputStream out) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            // For a field user=bob this writes the boundary line, then Content-Disposition:
            // form-data; name="user", a blank line, bob and CRLF. Keys and values are written as
            // given.
            sb.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(e.getKey())
                    .append("\"\r\n\r\n").append(e.getValue()).append("\r\n");
        }
        // The last boundary gets a trailing "--" to end the body. The whole body is built in
        // memory and written once as UTF-8.
        out.write(sb.append("--").append(boundary).append("--\r\n").toString().getBytes(StandardCharsets.UTF_8));
    }
}
