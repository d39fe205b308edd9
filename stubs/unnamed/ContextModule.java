// Stand-in for the ad SDK's module that provides the context.
package unnamed;

public final class ContextModule implements Provider2 {
    public final ContextProvider contextProvider;

    public ContextModule(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return contextProvider.getContext();
    }
}
