// Stand-in for the ad SDK's injected provider; get, create and provide all give its object.
package unnamed;

public interface ObjectSupplier extends InstanceSource, Provider2 {
    default Object provide() {
        return get();
    }
}
