/*
 * Forwarding builder that hands its LiteMessage delegate to ForwardingStubBase.
 */
package unnamed;

public final class ProtoMessageBuilder extends ForwardingStubBase {
    public ProtoMessageBuilder(LiteMessage delegate) {
        super(delegate);
    }
}
