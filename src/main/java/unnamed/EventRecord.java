package unnamed;

public final class EventRecord extends v29 {
    private static final EventRecord DEFAULT_INSTANCE;
    // Fields are read through the message schema built in i().
    private int bitField0_;
    /** A built notification: its builder and the tag it is posted under. */
    public Object builder;
    public Object tag;
    private int enumValue_;
    private int intValue_;
    private long longValue_;

    /** Ad SDK ping stand-ins: the ping is built by the SDK's reporter, never sent from here. */
    public void put(String key, String value) {}
    public void send() {}

    @Override
    public final Object i(int method, v29 argument) {
        switch(method - 1) {
            case 0:
                return (byte)1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objects = new Object[]{"", "", vm1.Z, "", ""};
                return new f49(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new EventRecord();
            case 4:
                return new wy8(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        EventRecord defaultInstance = new EventRecord();
        DEFAULT_INSTANCE = defaultInstance;
        v29.g(EventRecord.class, defaultInstance);
    }
}
