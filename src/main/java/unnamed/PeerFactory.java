/*
 * A Callable that builds a Peer from the stored boundary. Every call returns a new Peer; whatever
 * ensures only one is made lies with the caller.
 */
package unnamed;

import java.util.concurrent.Callable;

/** Kind 3: makes the Peer of a WebView reply proxy the first time it is asked for. */
public final class PeerFactory implements Callable {
    public final Object boundary;
    public final byte kind;

    public PeerFactory(Object boundary, byte kind) {
        this.boundary = boundary;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return new Peer(boundary);
    }
}
