/*
 * Lite protobuf message holding a name string and a createdAt long. dispatchMethod answers the
 * runtime's requests by kind: initialization status, message info, a new instance, a builder, the
 * shared default instance, and a parser that is created on first request.
 */
package unnamed;

public final class ProtoMessage5 extends CodedLiteMessage {
    private int bitField;
    private String name = "";
    private long createdAt;

    private static final ProtoMessage5 DEFAULT_INSTANCE;

    static {
        ProtoMessage5 protoMessage5 = new ProtoMessage5();
        DEFAULT_INSTANCE = protoMessage5;
        registerDefaultInstance(ProtoMessage5.class, protoMessage5);
    }

    private static volatile ProtoParser parser;

    @Override
    public final Object dispatchMethod(int method, LiteMessage message) {
        ProtoParser protoParser;
        // The method number is first mapped to an ordinal. Ordinal 0 returns 1, and ordinals 2 to
        // 6 are handled by the switch, which is offset by two.
        int kind = StringUtils.ordinalOf(method);
        if (kind == 0) return (byte) 1;
        switch (kind - 2) {
            case 0: {
                final Object[] objects = new Object[]{"", "", ""};
                return new RawMessageInfo2(ProtoMessage5.DEFAULT_INSTANCE, "", objects);
            }
            case 1: {
                return new ProtoMessage5();
            }
            case 2: {
                return new ProtoBuilder(ProtoMessage5.DEFAULT_INSTANCE);
            }
            case 3: {
                return ProtoMessage5.DEFAULT_INSTANCE;
            }
            case 4: {
                protoParser = ProtoMessage5.parser;
                break;
            }
            default: {
                throw null;
            }
        }
        // Double-checked locking: the volatile field is read again under the class lock, so
        // threads that race here still create only one parser.
        if (protoParser == null) {
            synchronized (ProtoMessage5.class) {
                protoParser = ProtoMessage5.parser;
                if (protoParser == null) {
                    ProtoMessage5.parser = protoParser = new DefaultInstance(ProtoMessage5.DEFAULT_INSTANCE);
                }
            }
        }
        return protoParser;
    }
}
