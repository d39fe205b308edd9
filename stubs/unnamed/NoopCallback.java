// Stand-in for Firebase datatransport's schedule callback that ignores the outcome (kind 6).
package unnamed;

public final class NoopCallback {
    public final byte kind;

    public NoopCallback(byte kind) {
        this.kind = kind;
    }

    public void onSchedule(Exception error) {
    }
}
