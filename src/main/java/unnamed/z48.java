/*
 * Passes the default a58 instance to ForwardingStubBase, which does the building.
 */
package unnamed;

/** Builds an a58 message. */
public final class z48 extends ForwardingStubBase {
    public z48(a58 defaultInstance) {
        super(defaultInstance);
    }
}
