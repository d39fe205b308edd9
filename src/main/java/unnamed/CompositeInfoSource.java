/*
 * Delegates message-schema lookups to an ordered sources array that must be assigned before use.
 * Both methods scan in array order, so an earlier source wins when two support the same type.
 */
package unnamed;

/** Asks each source in turn; the first that supports a type answers for it. */
public final class CompositeInfoSource implements MessageInfoSource {
    public MessageInfoSource[] sources;

    @Override
    public final boolean supportsMessageType(Class messageType) {
        for (MessageInfoSource source : sources) {
            if (source.supportsMessageType(messageType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final RawMessageInfo getMessageInfo(Class messageType) {
        for (MessageInfoSource source : sources) {
            if (source.supportsMessageType(messageType)) {
                // The source that answers is the one supportsMessageType would pick, which keeps
                // the two methods consistent.
                return source.getMessageInfo(messageType);
            }
        }
        // When no source supports the type, the lookup fails with the type's class name in the
        // message.
        throw new UnsupportedOperationException("No factory is available for message type: " + messageType.getName());
    }
}
