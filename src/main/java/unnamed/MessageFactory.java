/*
 * isSupported is true only when kind is 0 and the class is assignable to GeneratedMessage; any
 * other kind rejects every class.
 */
package unnamed;

/** Message info for generated messages (DEFAULT); kind 1 supports no class. */
public final class MessageFactory implements MessageInfo {
    public static final MessageFactory DEFAULT = new MessageFactory((byte) 0);

    public final byte kind;

    public MessageFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean isSupported(Class messageType) {
        return kind == 0 && GeneratedMessage.class.isAssignableFrom(messageType);
    }
}
