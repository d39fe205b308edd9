/*
 * Wraps a java.net.URI, and toString gives the URI's own string form.
 */
package unnamed;

import java.net.URI;

/** An http or https URL that parsed cleanly. */
public final class xq1 {
    public final URI uri;

    public xq1(URI uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
