// Stand-in for the ad SDK's module that provides the remote service with its context.
package unnamed;

public final class ServiceModule implements Provider2 {
    public final ObjectSupplier serviceProvider;
    public final ContextProvider contextProvider;

    public ServiceModule(ObjectSupplier serviceProvider, ContextProvider contextProvider) {
        this.serviceProvider = serviceProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return serviceProvider.get();
    }
}
