/*
 * Static forwarders to TraceScope; scope holds the TraceScope.current value read once, when this
 * class initializes.
 */
package unnamed;

/** TraceScope's marks under the names the write tasks use. */
public final class TraceMarks {
    public static final TraceScope scope = TraceScope.current;

    private TraceMarks() {}

    public static void link() {
        TraceScope.link();
    }

    public static void startTask() {
        TraceScope.begin();
    }
}
