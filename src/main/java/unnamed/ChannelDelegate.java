/*
 * Holds the target address together with the helper that builds the transport factory and the one
 * that gives a default port.
 */
package unnamed;

/** The generic channel builder a transport-specific one delegates to: the target and how to reach it. */
public final class ChannelDelegate {
    public final String target;
    public final DispatchListener transportFactoryBuilder;
    public final CacheManager defaultPortProvider;

    public ChannelDelegate(String target, DispatchListener transportFactoryBuilder, CacheManager defaultPortProvider) {
        this.target = target;
        this.transportFactoryBuilder = transportFactoryBuilder;
        this.defaultPortProvider = defaultPortProvider;
    }

    @Override
    public String toString() {
        // Only the target is printed; the two helper objects are left out.
        return "ChannelDelegate{target=" + target + "}";
    }
}
