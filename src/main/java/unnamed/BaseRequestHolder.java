/*
 * Passes the hb8 message unchanged to the ForwardingStubBase constructor.
 */
package unnamed;

public final class BaseRequestHolder extends ForwardingStubBase {
    public BaseRequestHolder(hb8 message) {
        super(message);
    }
}
