/*
 * Protocol-buffer-style message with a name and an item list, whose dispatch method answers the
 * runtime's requests for schema info, new instances, builders, the shared default instance and a
 * lazily built parser.
 */
package unnamed;

public final class ListProto extends GeneratedMessage {

    private int bitField;
    private String name;
    private ProtoList items;

    private static final ListProto defaultInstance = new ListProto();

    /**
     * New messages start with an empty name and the shared empty list, not with nulls.
     */
    public ListProto() {
        this.name = "";
        this.items = EmptyProtoList.EMPTY;
    }

    private static volatile ProtoParser parser;

    static {
        GeneratedMessage.registerDefaultInstance(ListProto.class, defaultInstance);
    }

    public static ListBuilder newBuilder() {
        return (ListBuilder) defaultInstance.createBuilder();
    }

    @Override
    public final Object dispatch(int method, GeneratedMessage arg) {
        // The method code is mapped to an ordinal: 0 returns byte 1, 2 the schema info for three
        // entries, 3 a new message, 4 a builder, 5 the default instance, 6 the parser, and every
        // other ordinal ends in throw null, which raises NullPointerException.
        int i2 = StringUtils.ordinalOf(method);
        if (i2 == 0) return (byte) 1;
        if (i2 == 2) {
            Object[] objArr = {"", "", ""};
            return new RawMessageInfo2(defaultInstance, "", objArr);
        }
        if (i2 == 3) return new ListProto();
        if (i2 == 4) return new ListBuilder(defaultInstance);
        if (i2 != 5) {
            if (i2 != 6) throw null;
            // Double-checked locking on the volatile field builds the parser only once per class,
            // even when first calls arrive concurrently.
            ProtoParser parser3 = parser;
            if (parser3 == null) {
                synchronized (ListProto.class) {
                    parser3 = parser;
                    if (parser3 == null) {
                        parser3 = new DefaultInstance(defaultInstance);
                        parser = parser3;
                    }
                }
            }
            return parser3;
        }
        return defaultInstance;
    }

    public final void setFlags(int flags) {
        this.bitField = flags;
    }
}
