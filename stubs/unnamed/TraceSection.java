// Stand-in for the gRPC tracing library's task sections; records nothing.
package unnamed;

public final class TraceSection {
    public static final TraceSection current = new TraceSection();

    public static TraceSection begin() {
        return current;
    }
}
