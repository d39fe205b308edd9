// Stand-in for the ad SDK's builder of a native ad component from its configuration, binding and listener.
package unnamed;

public final class ComponentBuilder {
    public final Object configuration;
    public final Object parameters;
    public final ViewBinding binding;
    public final WrappedListener listener;

    public ComponentBuilder(Object configuration, Object parameters, ViewBinding binding, WrappedListener listener) {
        this.configuration = configuration;
        this.parameters = parameters;
        this.binding = binding;
        this.listener = listener;
    }

    public ComponentBuilder build() {
        return this;
    }
}
