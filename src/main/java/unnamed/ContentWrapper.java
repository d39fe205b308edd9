/*
 * Wraps a RemoteContent by handing it unchanged to the ForwardingStubBase constructor.
 */
package unnamed;

public final class ContentWrapper extends ForwardingStubBase {
    public ContentWrapper(RemoteContent remoteContent) {
        super(remoteContent);
    }
}
