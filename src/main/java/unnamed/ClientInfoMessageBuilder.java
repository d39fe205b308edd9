/*
 * Passes the given default instance to ForwardingStubBase and adds no behavior of its own.
 */
package unnamed;

/** Builds a ClientInfoMessage. */
public final class ClientInfoMessageBuilder extends ForwardingStubBase {
    public ClientInfoMessageBuilder(ClientInfoMessage defaultInstance) {
        super(defaultInstance);
    }
}
