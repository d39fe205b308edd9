// Stand-in for the gRPC client's call deadline (outside code): a point in time a budget of nanoseconds ahead.
package unnamed;

public final class CallDeadline {
    public final long deadlineNanos;

    public CallDeadline(long nanos) {
        this.deadlineNanos = System.nanoTime() + nanos;
    }

    public boolean isExpired() {
        return System.nanoTime() - deadlineNanos >= 0;
    }
}
