// Stand-in for two SDK tasks: kind 15 the Cast SDK's flush of a session's analytics, kind 3 the ad SDK's release
// of a bound native ad view (nothing to release here).
package unnamed;

public final class TaggedTask implements Runnable {
    public final Object owner;
    public final Object arg;
    public final byte kind;

    public TaggedTask(Object owner, byte kind) {
        this(owner, null, kind);
    }

    public TaggedTask(Object owner, Object arg, byte kind) {
        this.owner = owner;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 15) ((SettingsSession) owner).flushCastSession();
    }
}
