/*
 * Message type with three int fields whose generic behaviour goes through dynamicMethod. The value
 * StringUtils.tagOf gives for what selects a result: a byte flag, the field layout, a new message,
 * a builder, the shared default instance or the parser. The static block builds and registers the
 * default instance when the class loads.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessage {

    private static final ProtoMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int firstField_;
    private int secondField_;
    private int thirdField_;

    static {
        ProtoMessage defaultMessage = new ProtoMessage();
        DEFAULT_INSTANCE = defaultMessage;
        GeneratedMessage.registerDefaultInstance(ProtoMessage.class, defaultMessage);
    }

    @Override
    public final Object dynamicMethod(int what, GeneratedMessage message) {
        switch (StringUtils.tagOf(what)) {
            case 0:
                return (byte) 1;
            case 2:
                Object raw = FieldInfo.INSTANCE;
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", raw, "", raw});
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser currentParser = PARSER;
                // Double-checked locking. The volatile field lets the unlocked read skip the lock
                // once a parser exists, and the second read inside the lock stops two threads from
                // each creating one.
                if (currentParser == null) {
                  synchronized (ProtoMessage.class) {
                    currentParser = PARSER;
                    if (currentParser == null) {
                      currentParser = new DefaultInstance(DEFAULT_INSTANCE);
                      PARSER = currentParser;
                    }
                  }
                }
                return currentParser;
            default:
                throw null;
        }
    }

}
