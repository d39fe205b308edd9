/*
 * Registers its default instance when the class loads.
 */
package unnamed;

/** The element message of TimeRangeMessage's repeated field. */
public final class ProtoEntry extends GeneratedMessageLite {
    private static final ProtoEntry defaultInstance = new ProtoEntry();

    static {
        registerDefaultInstance(ProtoEntry.class, defaultInstance);
    }

    @Override
    public final Object i(int method, GeneratedMessageLite arg) {
        // Codes are shifted by one, so 1 gives the byte 1, 3 message info with no fields, 4 a new
        // instance, 5 a builder, and 6 the default; other codes, including 2 and 7, throw.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(defaultInstance, "", null);
            case 3:
                return new ProtoEntry();
            case 4:
                return new DelegatingWrapper(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                throw null;
        }
    }
}
