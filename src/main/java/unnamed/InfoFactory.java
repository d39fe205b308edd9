/*
 * A MessageInfoSource that reports every message type as unsupported; getMessageInfo throws, so
 * callers must check supportsMessageType first. DEFAULT holds a WebBridgeHelper, not an
 * InfoFactory.
 */
package unnamed;

/** Kind 1: the fallback source that supports no message type. DEFAULT answers for generated messages. */
public final class InfoFactory implements MessageInfoSource {
    public static final MessageInfoSource DEFAULT = new WebBridgeHelper();
    public final byte kind;

    public InfoFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean supportsMessageType(Class messageType) {
        return false;
    }

    @Override
    public final RawMessageInfo getMessageInfo(Class messageType) {
        throw new IllegalStateException("This should never be called.");
    }
}
