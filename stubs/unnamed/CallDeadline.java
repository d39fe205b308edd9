// Stand-in for the gRPC client's call deadline (outside code): a time budget in nanoseconds.
package unnamed;

public final class CallDeadline {
    public final long nanos;

    public CallDeadline(long nanos) {
        this.nanos = nanos;
    }
}
