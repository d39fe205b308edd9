/*
 * Shares one eagerly created instance, so every caller of defaultInstance gets the same object.
 */
package unnamed;

/** The value message of SubtitleSchema's map entries; its default instance is the entry's default value. */
public final class MessageDefaults implements MessageLite {
    private static final MessageDefaults DEFAULT_INSTANCE = new MessageDefaults();

    public static MessageDefaults defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
