// Stand-in for a Cast SDK callback registration: kind 0 a bundle callback, kind 1 a session callback.
package unnamed;

public final class CallbackEntry {
    public final Object callback;
    public final byte kind;

    public CallbackEntry(Object callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }
}
