// Stand-in for the ad SDK's binder service that hands requests to its signal service.
package unnamed;

public final class SignalServiceHost {
    public final LazyHandle serviceProvider;

    public SignalServiceHost(LazyHandle serviceProvider) {
        this.serviceProvider = serviceProvider;
    }
}
