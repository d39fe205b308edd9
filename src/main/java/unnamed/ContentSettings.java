/*
 * Message type with a nested config, an integer state and two byte-string fields, served from one
 * static default instance. The static methods route parsing, builder creation and parser access
 * through that instance and GeneratedMessage. u dispatches on an index from StringUtils.toIndex to
 * create instances, builders, the message info or the parser.
 */
package unnamed;

public final class ContentSettings extends GeneratedMessage {
    private static final ContentSettings DEFAULT_INSTANCE;
    /**
     * Created on first request in u case 6 and then reused; volatile so other threads see the
     * fully built parser.
     */
    private static volatile ProtoParser PARSER;

    static {
        DEFAULT_INSTANCE = new ContentSettings();
        GeneratedMessage.s(ContentSettings.class, DEFAULT_INSTANCE);
    }

    /**
     * Bit 1 is set by setConfig; the other setters leave this field unchanged.
     */
    private int bitField0_;
    private ContentConfig config_;
    private int state_;
    private ByteString primaryData_ = ByteString.w;
    private ByteString secondaryData_ = ByteString.w;

    public ContentSettings() {
    }

    public static ContentSettings parseFrom(ByteString byteString, ExtensionRegistry extensionRegistry) {
        return (ContentSettings) GeneratedMessage.l(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static ContentSettingsBuilder newBuilder() {
        return (ContentSettingsBuilder) DEFAULT_INSTANCE.p();
    }

    public static ContentSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoParser parser() {
        return DEFAULT_INSTANCE.n();
    }

    public final int getState() {
        return state_;
    }

    public final void setState(int value) {
        state_ = value;
    }

    public final ContentConfig getConfig() {
        ContentConfig contentConfig = config_;
        // An unset config reads as ContentConfig.getDefaultInstance() instead of null.
        return contentConfig == null ? ContentConfig.getDefaultInstance() : contentConfig;
    }

    public final void setConfig(ContentConfig config) {
        config_ = config;
        bitField0_ |= 1;
    }

    public final ByteString getPrimaryData() {
        return primaryData_;
    }

    public final void setPrimaryData(ByteStringBuilder byteStringBuilder) {
        // ByteStringBuilder is assigned straight to a ByteString field, so it is a ByteString
        // subtype; unlike setConfig, no presence bit is set.
        primaryData_ = byteStringBuilder;
    }

    public final ByteString getSecondaryData() {
        return secondaryData_;
    }

    public final void setSecondaryData(ByteStringBuilder byteStringBuilder) {
        secondaryData_ = byteStringBuilder;
    }

    @Override
    public final Object u(int method, GeneratedMessage message) {
        // Example: an index of 3 gives a fresh empty message, 4 a builder on the default instance
        // and 5 the default instance itself.
        switch (StringUtils.toIndex(method)) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 3:
                return new ContentSettings();
            case 4:
                return new ContentSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 2:
                // Five field names, all empty strings, are passed along with an empty info string.
                Object[] fields = {"", "", "", "", ""};
                ContentSettings defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo2(defaultInstance, "", fields);
            case 6:
                ProtoParser parser = PARSER;
                // Double-checked locking: the lock is taken only when no parser exists yet, and
                // the field is read again inside it so two threads cannot both create one.
                if (parser == null) {
                    synchronized (ContentSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstance(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                }
                return parser;
            default:
                // Throwing null raises a NullPointerException for any index not handled above.
                throw null;
        }
    }
}
