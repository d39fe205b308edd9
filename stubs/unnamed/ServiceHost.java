// Stand-in for the analytics SDK's service host, which owns the loggers.
package unnamed;

public final class ServiceHost {
    public final LogRegistry logRegistry = new LogRegistry();

    public static void ensureReady(LogRegistry registry) {
        if (registry == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
