/*
 * A mutable holder with public fields, used in two ways. The no-argument constructor leaves every
 * field unset for a response to fill. The two-argument one sets only key and value.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/** A cached response: body, validators, expiry times and headers; or a key with its cached value. */
public final class CacheEntry {
    public byte[] data;
    public String etag;
    public long serverDate;
    public long lastModified;
    public long ttl;
    public long softTtl;
    public Map responseHeaders;
    public List allResponseHeaders;
    public Object key;
    public Object value;

    public CacheEntry() {
    }

    public CacheEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
