/*
 * Protocol-buffer-style message holding a bit field and a timestamp; dispatch serves the runtime's
 * requests for schema info, instances, builders, the default instance and one lazily created
 * parser.
 */
package unnamed;

public final class ScheduleProto extends GeneratedMessage {

    private static volatile ProtoParser parser;
    private int bitField;
    private long timestamp;

    private static final ScheduleProto defaultInstance = new ScheduleProto();

    static {
        GeneratedMessage.registerDefaultInstance(ScheduleProto.class, defaultInstance);
    }

    public static ScheduleBuilder newBuilder() {
        return (ScheduleBuilder) defaultInstance.createBuilder();
    }

    @Override
    public final Object dispatch(int method, GeneratedMessage arg) {
        // Ordinal 0 answers byte 1, 2 the schema info for two entries, 3 a new message, 4 a
        // builder, 5 the default instance and 6 the parser; any other ordinal ends in throw null.
        int i2 = StringUtils.ordinalOf(method);
        if (i2 == 0) return (byte) 1;
        if (i2 == 2) {
            Object[] objArr = {"", ""};
            return new RawMessageInfo2(defaultInstance, "", objArr);
        }
        if (i2 == 3) return new ScheduleProto();
        if (i2 == 4) return new ScheduleBuilder(defaultInstance);
        if (i2 != 5) {
            if (i2 != 6) throw null;
            // A volatile read plus a second check under the class lock means concurrent first
            // calls share a single parser.
            ProtoParser parser3 = parser;
            if (parser3 == null) {
                synchronized (ScheduleProto.class) {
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

    public final void setVersion(int value) {
        // The stored field is the argument minus two, so setVersion(5) stores 3 and setVersion(2)
        // stores 0.
        bitField = value - 2;
    }

    public final void setTimestamp(long value) {
        this.timestamp = value;
    }
}
