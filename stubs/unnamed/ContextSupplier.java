// Stand-in for the ad SDK's provider of one given instance.
package unnamed;

public final class ContextSupplier implements InstanceSource, Provider2 {
    public final Object value;

    public ContextSupplier(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
