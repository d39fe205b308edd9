/*
 * Passes its default instance to MessageWrapperBase, which makes the starting instance from it.
 */
package unnamed;

/** Builder of ConfigMessage. */
public final class MessageBuilder3 extends MessageWrapperBase {
    public MessageBuilder3(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
