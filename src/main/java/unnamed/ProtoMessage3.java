/*
 * Message type with one list field, parameters_, starting from EmptyProtoList2.EMPTY, and a
 * default instance registered once in the static block. dynamicMethod answers by n - 1: 0 gives
 * byte 1, 2 schema info naming NestedProto, 3 a new instance, 4 a DelegatingSource over the
 * default and 5 the default. Any other n throws NullPointerException through throw null.
 */
package unnamed;

public final class ProtoMessage3 extends CodedLiteMessage
{
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private ProtoList2 parameters_;
    
    static {
        registerDefaultInstance(ProtoMessage3.class, DEFAULT_INSTANCE = new ProtoMessage3());
    }
    
    public ProtoMessage3() {
        this.parameters_ = EmptyProtoList2.EMPTY;
    }
    
    @Override
    public final Object dynamicMethod(final int n, final LiteMessage message) {
        final int n2 = n - 1;
        if (n2 == 0) {
            return (byte)1;
        }
        if (n2 == 2) {
            return new RawMessageInfo(ProtoMessage3.DEFAULT_INSTANCE, "", new Object[] { "", NestedProto.class });
        }
        if (n2 == 3) {
            return new ProtoMessage3();
        }
        if (n2 == 4) {
            return new DelegatingSource(ProtoMessage3.DEFAULT_INSTANCE);
        }
        if (n2 != 5) {
            throw null;
        }
        return ProtoMessage3.DEFAULT_INSTANCE;
    }
}
