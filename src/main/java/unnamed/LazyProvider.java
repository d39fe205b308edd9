/*
 * Supplies a new object on each invoke, chosen by the mode byte: mode 0 builds a ResultSubject
 * registered with the owner's component registry, and any other mode builds a ResultHolder around
 * an OwnerWrapper of the owner.
 */
package unnamed;

public final class LazyProvider implements ComponentSupplier {

    public final byte mode;
    public final ServiceOwner owner;

    public LazyProvider(ServiceOwner owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Registered before it is returned, so the caller gets an object the registry
                // already holds.
                ResultSubject supports = new ResultSubject();
                owner.getComponent().registry.register(supports);
                return supports;
            default:
                ComponentHost host = owner;
                // Uses the owner as a ComponentHost, passing mode 16 to the wrapper.
                return new ResultHolder(new OwnerWrapper(host, (byte) 16));
        }
    }
}
