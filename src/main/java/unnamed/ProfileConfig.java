/*
 * Answers the message runtime through dynamicMethod, keyed by StringUtils.toIndex of the requested
 * code: a fixed byte, message info with no fields, a fresh instance, a builder, the shared
 * default, or a parser built once. The default instance is registered in the static block when the
 * class loads.
 */
package unnamed;

/** The config message held by ProfileSettings. */
public final class ProfileConfig extends GeneratedMessage {
    private static final ProfileConfig DEFAULT_INSTANCE = new ProfileConfig();
    private static volatile ProtoParser PARSER;

    static {
        GeneratedMessage.registerDefaultInstance(ProfileConfig.class, DEFAULT_INSTANCE);
    }

    public static ProfileConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage arg0) {
        switch (StringUtils.toIndex(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ProfileConfig();
            case 4:
                return new MessageWrapperBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation: PARSER is volatile, and the second read under the
                // class lock stops two threads from each building a parser.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProfileConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstance(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
