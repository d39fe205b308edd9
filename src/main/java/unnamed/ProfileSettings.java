/*
 * A generated protocol-buffer message with an int flags field, a ProfileConfig sub-message and six
 * byte-string fields. A static default instance is registered when the class loads, and parseFrom,
 * newBuilder and the parser accessor all go through it. dynamicMethod answers the runtime's
 * requests, by mode, for a new message, a builder, schema info, the default instance and the
 * parser.
 */
package unnamed;

public final class ProfileSettings
        extends GeneratedMessage
{
    /**
     * Created lazily in dynamicMethod with double-checked locking; volatile makes the published
     * parser visible to other threads.
     */
    private static volatile ProtoParser PARSER;
    private static final ProfileSettings DEFAULT_INSTANCE;

    private int bitField;
    private int flags;
    private ProfileConfig config;
    private ByteString keyBytes;
    private ByteString valueBytes;
    private ByteString nameBytes;
    private ByteString urlBytes;
    private ByteString logoBytes;
    private ByteString tagBytes;

    /**
     * Registering here means the default exists before any static method that uses
     * DEFAULT_INSTANCE can run.
     */
    static
    {
        ProfileSettings defaultInstance = new ProfileSettings();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ProfileSettings.class, defaultInstance);
    }

    /**
     * The byte fields start as ByteString.EMPTY rather than null, so their getters return non-null
     * on a fresh message, while config stays null until it is set.
     */
    public ProfileSettings()
    {
        this.keyBytes = ByteString.EMPTY;
        this.valueBytes = ByteString.EMPTY;
        this.nameBytes = ByteString.EMPTY;
        this.urlBytes = ByteString.EMPTY;
        this.logoBytes = ByteString.EMPTY;
        this.tagBytes = ByteString.EMPTY;
    }

    public static ProfileSettings parseFrom(ByteString data, ExtensionRegistry extensionRegistry)
    {
        return (ProfileSettings) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProfileSettingsBuilder newBuilder()
    {
        return (ProfileSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Returns the parser obtained from the default instance, not the instance itself.
     */
    public static ProtoParser getDefaultInstance()
    {
        return DEFAULT_INSTANCE.getParser();
    }

    public final int getFlags()
    {
        return flags;
    }

    public final void clearFlags()
    {
        this.flags = 0;
    }

    public final ProfileConfig getConfig()
    {
        // An unset config reads as ProfileConfig's default instance, so callers always get a
        // non-null value.
        return config == null ? ProfileConfig.getDefaultInstance() : config;
    }

    public final ByteString getKeyBytes()
    {
        return keyBytes;
    }

    public final ByteString getValueBytes()
    {
        return valueBytes;
    }

    public final ByteString getNameBytes()
    {
        return nameBytes;
    }

    public final ByteString getUrlBytes()
    {
        return urlBytes;
    }

    public final ByteString getLogoBytes()
    {
        return logoBytes;
    }

    public final ByteString getTagBytes()
    {
        return tagBytes;
    }

    public final void setConfig(ProfileConfig value)
    {
        this.config = value;
        // Bit 1 of bitField records that config has been set; the byte-string setters leave
        // bitField untouched.
        this.bitField |= 1;
    }

    public final void setKeyBytes(ArrayByteString value)
    {
        this.keyBytes = value;
    }

    public final void setValueBytes(ArrayByteString value)
    {
        this.valueBytes = value;
    }

    public final void setNameBytes(ArrayByteString value)
    {
        this.nameBytes = value;
    }

    public final void setUrlBytes(ArrayByteString value)
    {
        this.urlBytes = value;
    }

    public final void setLogoBytes(ArrayByteString value)
    {
        this.logoBytes = value;
    }

    public final void setTagBytes(ArrayByteString value)
    {
        this.tagBytes = value;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage arg0)
    {
        // The incoming method number is mapped through StringUtils.toIndex. Mode 0 returns byte 1,
        // 2 the schema info, 3 a new message, 4 a builder, 5 the default instance and 6 the
        // parser.
        int mode = StringUtils.toIndex(methodToInvoke);
        if (mode == 0)
        {
            return (byte) 1;
        }

        if (mode == 2)
        {
            Object[] objects = new Object[]{
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
            };

            return new RawMessageInfo(
                    DEFAULT_INSTANCE,
                    "",
                    objects
            );
        }

        if (mode != 3)
        {
            if (mode != 4)
            {
                if (mode != 5)
                {
                    if (mode != 6)
                    {
                        // Any other mode, 1 included, throws a NullPointerException, since throw
                        // null raises one.
                        throw null;
                    }

                    ProtoParser parser = PARSER;
                    if (parser == null)
                    {
                        synchronized (ProfileSettings.class)
                        {
                            parser = PARSER;
                            if (parser == null)
                            {
                                parser = new DefaultInstance(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                return DEFAULT_INSTANCE;
            }
            return new ProfileSettingsBuilder(DEFAULT_INSTANCE);
        }
        return new ProfileSettings();
    }
}
