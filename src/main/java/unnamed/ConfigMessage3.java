/*
 * Protocol-buffer style message with one int field and one ByteString payload, hooked into the
 * GeneratedMessage runtime. One default instance is registered when the class loads and is the
 * template for parsing, builders and the parser. The runtime calls dynamicMethod with a method
 * code to get each of these objects.
 */
package unnamed;

public final class ConfigMessage3 extends GeneratedMessage {
    private static volatile ProtoParser parser;
    private int zza;
    /**
     * The payload starts as the empty ByteString rather than null.
     */
    private ByteString zzb = ByteString.EMPTY;
    private static final ConfigMessage3 DEFAULT_INSTANCE = new ConfigMessage3();

    static {
        GeneratedMessage.registerDefaultInstance(ConfigMessage3.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage3 parseFrom(ByteString byteString, ExtensionRegistry registry) {
        return (ConfigMessage3) GeneratedMessage.parseFrom(DEFAULT_INSTANCE, byteString, registry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoParser getParserForType() {
        return DEFAULT_INSTANCE.defaultParser();
    }

    public final ByteString getPayload() {
        return zzb;
    }

    public final int getBitField0() {
        return zza;
    }

    public final void setPayload(ByteString value) {
        zzb = value;
    }

    /**
     * The code is first mapped through StringUtils.toMethodIndex. Kinds 0, 2, 3, 4, 5 and 6 return
     * a flag byte, message info, a new instance, a builder, the default instance or the shared
     * parser. Any other kind, 1 included, reaches throw null, which raises NullPointerException.
     */
    @Override
    public final Object dynamicMethod(int method, GeneratedMessage arg1) {
        int kind = StringUtils.toMethodIndex(method);
        if (kind != 0) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind != 4) {
                        if (kind != 5) {
                            if (kind != 6) {
                                throw null;
                            }
                            // Double-checked locking: the volatile field lets the unlocked read
                            // see a fully built parser, and the second read under the class lock
                            // keeps two threads from each creating one.
                            ProtoParser existingParser = parser;
                            if (existingParser == null) {
                                synchronized (ConfigMessage3.class) {
                                    existingParser = parser;
                                    if (existingParser == null) {
                                        existingParser = new DefaultInstance(DEFAULT_INSTANCE);
                                        parser = existingParser;
                                    }
                                }
                            }
                            return existingParser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new Builder(DEFAULT_INSTANCE);
                }
                return new ConfigMessage3();
            }
            GeneratedMessage message = DEFAULT_INSTANCE;
            return new RawMessageInfo2(message, "", new Object[]{"", ""});
        }
        return (byte) 1;
    }
}
