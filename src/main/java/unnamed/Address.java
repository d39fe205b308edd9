/*
 * Immutable pair of the target URL and the ProxySelector for reaching it; the nested Url wraps a
 * java.net.URI and returns it unchanged from toUri.
 */
package unnamed;

import java.net.ProxySelector;
import java.net.URI;

/** Where a connection goes: the server's URL and the proxies to reach it through. */
public final class Address {
    public final Url url;
    public final ProxySelector proxySelector;

    public Address(Url url, ProxySelector proxySelector) {
        this.url = url;
        this.proxySelector = proxySelector;
    }

    public static final class Url {
        public final URI uri;

        public Url(URI uri) {
            this.uri = uri;
        }

        public URI toUri() {
            return uri;
        }
    }
}
