package unnamed;

import java.net.URI;
import java.net.URISyntaxException;

/** Parses an http(s) URL, resolved against base when given; kind 1 builds a download URL. */
public final class HttpUrlBuilder {
    public final byte kind;
    public URI uri;

    public HttpUrlBuilder(byte kind) {
        this.kind = kind;
    }

    /** Throws IllegalArgumentException when input is no http(s) URL with a host. */
    public void parse(xq1 base, String input) {
        try {
            URI parsed = base == null ? new URI(input.trim()) : base.uri.resolve(input.trim());
            String scheme = parsed.getScheme();
            if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme) || parsed.getHost() == null) {
                throw new IllegalArgumentException("Expected URL scheme 'http' or 'https' with a host: " + input);
            }
            uri = parsed;
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public xq1 build() {
        if (uri == null) throw new IllegalStateException("url == null");
        return new xq1(uri);
    }
}
