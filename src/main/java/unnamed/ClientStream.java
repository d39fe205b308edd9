/*
 * Every operation throws UnsupportedOperationException unless a subclass overrides it, so a plain
 * instance cannot be used.
 */
package unnamed;

/** A logical connection to one address group; subclasses that connect override these. */
public abstract class ClientStream {
    public AddressGroup getAddressGroup() {
        throw new UnsupportedOperationException();
    }

    public void requestConnection() {
        throw new UnsupportedOperationException();
    }

    public void shutdown() {
        throw new UnsupportedOperationException();
    }
}
