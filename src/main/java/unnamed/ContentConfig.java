/*
 * The single default instance is created and registered in a static initializer, so the registry
 * has it as soon as the class loads.
 */
package unnamed;

/** The config message of ContentSettings. */
public final class ContentConfig extends GeneratedMessage {

    private static final ContentConfig DEFAULT_INSTANCE = new ContentConfig();

    static {
        registerDefaultInstance(ContentConfig.class, DEFAULT_INSTANCE);
    }

    public static ContentConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
