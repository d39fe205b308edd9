/*
 * Holds a single final boundary reference, given at construction, for the app side of a reply
 * proxy.
 */
package unnamed;

/** The app-side peer of a WebView reply proxy. */
public final class Peer {
    public final Object boundary;

    public Peer(Object boundary) {
        this.boundary = boundary;
    }
}
