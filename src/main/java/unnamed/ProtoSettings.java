/*
 * Message type holding a payload byte string, with a default instance created and registered when
 * the class loads. Parsing, builders and the parser all start from that default instance.
 * dynamicMethod answers the base class's numbered requests for metadata, new instances, builders,
 * the default instance and the parser.
 */
package unnamed;

public final class ProtoSettings extends GeneratedMessage {
    private int bitField;
    /**
     * Starts as ByteString.EMPTY, so getPayload returns null only after setPayload is given null.
     */
    private ByteString payload = ByteString.EMPTY;
    private static final ProtoSettings defaultInstance;
    private static volatile ProtoParser PARSER;

    static {
        ProtoSettings protoSettings = new ProtoSettings();
        defaultInstance = protoSettings;
        GeneratedMessage.registerDefaultInstance(ProtoSettings.class, protoSettings);
    }

    public static ProtoSettings parseFrom(ByteString bytes, ExtensionRegistry extensionRegistry) {
        return (ProtoSettings) GeneratedMessage.parsePartialFrom(defaultInstance, bytes, extensionRegistry);
    }

    public static MessageWrapperBase newBuilder() {
        ProtoSettings protoSettings = defaultInstance;
        return (MessageWrapperBase) protoSettings.createBuilder();
    }

    public static ProtoParser getParserForType() {
        return defaultInstance.getParser();
    }

    public final void setPayload(ByteString payload) {
        this.payload = payload;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage generatedMessage) {
        // The method number is mapped through StringUtils.getMethodIndex; index 1 and any index
        // not listed fall through to throw null, which raises NullPointerException.
        switch (StringUtils.getMethodIndex(method)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", ""};
                return new RawMessageInfo2(defaultInstance, "", objArr);
            case 3:
                return new ProtoSettings();
            case 4:
                return new MessageWrapperBase(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked creation: the volatile read skips the lock once the parser
                // exists, and the second read inside the lock keeps two threads from each building
                // one.
                ProtoParser p = PARSER;
                if (p == null) {
                    synchronized (ProtoSettings.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new DefaultInstance(defaultInstance);
                            PARSER = p;
                        }
                    }
                }
                return p;
        }
        throw null;
    }

    public final int getBitField() {
        return this.bitField;
    }

    public final ByteString getPayload() {
        return payload;
    }
}
