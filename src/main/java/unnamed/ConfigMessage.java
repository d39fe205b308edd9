/*
 * A message with an int count, an optional detail sub-message and a byte field. A single default
 * instance is built in the static initializer and registered with `GeneratedMessage`.
 * `dynamicMethod` maps an operation ordinal to the object the base class needs: an initialized
 * flag, schema info, a new instance, a builder, the default instance or the shared parser.
 * `parseFrom` and `newBuilder` both start from the default instance.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessage {
    private static final ConfigMessage defaultInstance;
    private static volatile ProtoParser parser;
    /**
     * Bit 1 marks `detail` as set. Only `setDetail` updates it.
     */
    private int bitField;
    private int count;
    private SubMessage detail;
    private ByteString bytes = ByteString.EMPTY;

    public ConfigMessage() {
    }

    @Override
    public final Object dynamicMethod(final int method, final GeneratedMessage args) {
        // `method` is mapped through `StringUtils.ordinalOf` first. Ordinal 1 has no case and
        // falls to the default branch.
        switch (StringUtils.ordinalOf(method)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                return new RawMessageInfo2(defaultInstance, "", objects);
            case 3:
                return new ConfigMessage();
            case 4:
                return new MessageBuilder3(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the volatile field is read, then read again under the
                // class lock, so racing threads store only one parser.
                ProtoParser result = parser;
                if (result == null) {
                    synchronized (ConfigMessage.class) {
                        result = parser;
                        if (result == null) {
                            result = new DefaultInstance(defaultInstance);
                            parser = result;
                        }
                    }
                }

                return result;
            default:
                throw null;
        }
    }

    public final int getCount() {
        return this.count;
    }

    public final ByteString getBytes() {
        return this.bytes;
    }

    public final SubMessage getDetail() {
        SubMessage current = this.detail;
        // Callers never get null. An unset detail yields the sub-message's default instance.
        if (current == null) {
            current = SubMessage.getDefaultInstance();
        }

        return current;
    }

    public final void setBytes(ByteString value) {
        this.bytes = value;
    }

    public final void setDetail(SubMessage value) {
        this.detail = value;
        this.bitField |= 1;
    }

    static {
        ConfigMessage instance = new ConfigMessage();
        defaultInstance = instance;
        GeneratedMessage.registerDefaultInstance(ConfigMessage.class, instance);
    }

    public static ConfigMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return (ConfigMessage) GeneratedMessage.parseFrom(defaultInstance, data, extensionRegistry);
    }

    public static MessageBuilder3 newBuilder() {
        return (MessageBuilder3) defaultInstance.createBuilder();
    }
}
