/*
 * Creates one shared default instance, registers it with the message base when the class loads,
 * and returns that same object from getDefaultInstance.
 */
package unnamed;

/** The detail message of ConfigMessage. */
public final class SubMessage extends GeneratedMessage {

    private static final SubMessage DEFAULT_INSTANCE = new SubMessage();

    static {
        registerDefaultInstance(SubMessage.class, DEFAULT_INSTANCE);
    }

    public static SubMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
