/*
 * Message type whose default instance is registered with GeneratedMessageBase when the class
 * loads. dynamicMethod then serves the per-type operations from that instance: schema info, new
 * messages, builders and the default itself.
 */
package unnamed;

/**
 * Generated message with an int, a nested message and two string fields.
 */
public final class ProtoMessage6 extends GeneratedMessageBase {

    private static final ProtoMessage6 DEFAULT_INSTANCE = new ProtoMessage6();
    private int bitField0;
    private ProtoConfig config;
    /**
     * Both strings default to empty rather than null.
     */
    private String key = "";
    private String value = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage6.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The cases are offset by one. Argument 1 returns byte 1, 3 the RawMessageInfo over the
        // four field entries, 4 a new empty message, 5 a MessageBuilder, and 6 the default
        // instance. Any other value, such as 2, throws NullPointerException through throw null.
        switch (methodToInvoke - 1) {
            case 0: return (byte) 1;
            case 2: {
                Object[] objects = {"", "", "", ""};
                ProtoMessage6 defaultInstance = ProtoMessage6.DEFAULT_INSTANCE;
                RawMessageInfo rawMessageInfo = new RawMessageInfo(defaultInstance, "", objects);
                return rawMessageInfo;
            }
            case 3: return new ProtoMessage6();
            case 4: return new MessageBuilder(ProtoMessage6.DEFAULT_INSTANCE);
            case 5: return ProtoMessage6.DEFAULT_INSTANCE;
            default: throw null;
        }
    }
}
