package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * A request body of form fields in insertion order and its content type. Sent through the ad
 * SDK's request stack it also carries the URL, retry state, cache entry and debug markers.
 */
public final class ApiRequest {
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
}
