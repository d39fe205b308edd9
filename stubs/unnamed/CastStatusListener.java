// Stand-in for a Cast RemoteMediaClient listener: kind 0 forwards status updates to a StatusCallback target.
package unnamed;

public final class CastStatusListener {
    public final byte kind;
    public final Object target;

    public CastStatusListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }
}
