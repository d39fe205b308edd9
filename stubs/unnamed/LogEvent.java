// Stand-in for the Google Mobile Ads SDK's timed log event: one per call, with its failure if any.
package unnamed;

public final class LogEvent {
    public final int type;
    public long startTime;
    public long endTime;
    public Throwable failure;

    public LogEvent(int type) {
        this.type = type;
    }

    public final void start() {
        startTime = System.currentTimeMillis();
    }

    public final void fail(Throwable failure) {
        this.failure = failure;
    }

    public final void end() {
        endTime = System.currentTimeMillis();
    }
}
