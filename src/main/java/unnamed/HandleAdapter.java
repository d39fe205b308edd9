/*
 * Pairs a remote handle with a kind tag.
 */
package unnamed;

/** Wraps a remote handle for a holder; kind tags the wrapping. */
public final class HandleAdapter {
    public final RemoteHandle handle;
    public final byte kind;

    public HandleAdapter(RemoteHandle handle, byte kind) {
        this.handle = handle;
        this.kind = kind;
    }
}
