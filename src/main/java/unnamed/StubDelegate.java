/*
 * A message type with one shared default instance, registered when the class loads. invokeMethod
 * answers by number with a byte 1, empty message info, a new instance, a HolderAdapter over the
 * default, or the default itself, and it throws for any other number.
 */
package unnamed;

/** A lite message without fields; HolderAdapter builds it. */
public final class StubDelegate extends LiteMessageBase {
    private static final StubDelegate DEFAULT_INSTANCE = new StubDelegate();

    static {
        registerDefaultInstance(StubDelegate.class, DEFAULT_INSTANCE);
    }

    @Override
    public Object invokeMethod(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new StubDelegate();
            case 5:
                return new HolderAdapter(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
