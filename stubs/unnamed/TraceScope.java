// Stand-in for gRPC's tracing (PerfMark): a scope that records nothing.
package unnamed;

public final class TraceScope {
    public static final TraceScope current = new TraceScope();

    public static void begin() {
    }

    public static void link() {
    }

    public static void mark() {
    }
}
