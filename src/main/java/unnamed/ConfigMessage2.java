/*
 * Holds a message with a name, a list of items and three timeout values, built on
 * GeneratedMessage. One default instance is created and registered when the class loads. dispatch
 * answers the base class's requests by index, returning the default instance, a fresh instance, a
 * builder, a message-info table or a shared parser. setName is the only mutator here, and it
 * records in bitField that the name is present.
 */
package unnamed;

public final class ConfigMessage2 extends GeneratedMessage {

    /**
     * Presence bits; the bit with value 1 is set once setName has run.
     */
    private int bitField;
    private String name;
    private ProtoList2 items;
    private int connectTimeoutMs;
    private int readTimeoutMs;
    private int writeTimeoutMs;
    /**
     * Created lazily in dispatch; volatile so a thread that reads a non-null value also sees the
     * parser fully built.
     */
    private static volatile ProtoParser PARSER;

    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_THREE = 3;
    public static final int VALUE_FOUR = 4;
    public static final int VALUE_FIVE = 5;


    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final ConfigMessage2 DEFAULT_INSTANCE;

    static {
        // Runs once when the class is initialised, so getDefaultInstance never returns null after
        // that.
        DEFAULT_INSTANCE = new ConfigMessage2();
        GeneratedMessage.registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE);
    }

    /**
     * Fresh instances start with an empty name, the shared empty list and 1000 for each timeout.
     */
    public ConfigMessage2() {
        this.name = "";
        this.items = EmptyProtoList2.EMPTY;
        this.connectTimeoutMs = 1000;
        this.readTimeoutMs = 1000;
        this.writeTimeoutMs = 1000;
    }

    @Override
    public final Object dispatch(int method, GeneratedMessage other) {
        // Any index not listed falls to default, where throwing null raises a
        // NullPointerException.
        switch (StringUtils.toIndex(method)) {
            default:
                throw null;
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[10];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = NestedMessage.class;
                objects[4] = "";
                EmptyByteString verifier = EmptyByteString.INSTANCE;
                objects[5] = verifier;
                objects[6] = "";
                objects[7] = verifier;
                objects[8] = "";
                objects[9] = verifier;
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConfigMessage2();
            case 4:
                return new DefaultBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the unsynchronized read serves the common case, and the
                // second read under the class lock keeps two threads from each installing their
                // own parser.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstance(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }

    public final void setName(String value) {
        // Forces a NullPointerException on null before any state changes, so a null name never
        // sets the presence bit.
        value.getClass();
        this.bitField |= 1;
        this.name = value;
    }
}
