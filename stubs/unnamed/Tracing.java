// Stand-in for the SQLite driver's trace sections; this build traces nothing.
package unnamed;

public final class Tracing {
    public static final Tracer tracer = new Tracer();

    public static void begin() {
    }
}
