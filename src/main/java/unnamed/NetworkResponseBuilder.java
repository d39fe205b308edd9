/*
 * Copies a response's fields, passing the data array and header list on as the same objects.
 * build() makes a new NetworkResponse that recomputes its header map.
 */
package unnamed;

import java.util.List;

/** A copy of a response whose body can be replaced before build(). */
public final class NetworkResponseBuilder {
    public int statusCode;
    public byte[] data;
    public boolean notModified;
    public List allHeaders;
    public NetworkResponseBody body;

    public NetworkResponseBuilder(NetworkResponse response) {
        this.statusCode = response.statusCode;
        this.data = response.data;
        this.notModified = response.notModified;
        this.allHeaders = response.allHeaders;
        this.body = response.body;
    }

    public final NetworkResponse build() {
        NetworkResponse response = new NetworkResponse(statusCode, data, notModified, allHeaders);
        // The constructor has no body parameter, so the body is attached afterwards.
        response.body = body;
        return response;
    }
}
