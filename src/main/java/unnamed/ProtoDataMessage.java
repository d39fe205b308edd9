/*
 * Holds a timestamp, a name, a value and a nested message, and answers requests from its base
 * class through one dispatch method u. The codes give the initialized flag, schema info, a new
 * instance, a builder, the shared default instance, or a lazily created parser.
 */
package unnamed;

public final class ProtoDataMessage extends hb8 {
    private int bitField0;
    private long timestamp;
    private String name = "";
    private String value = "";

     private SubMessageData subMessage;

      @Override
    public final Object u(int method, hb8 arg) {
        // The raw method number is mapped through StringUtils.toSwitchCode first, so the cases
        // compare mapped codes, not raw ones.
        switch (StringUtils.toSwitchCode(method)) {
            case 0: {

                // Code 0 always answers 1, so this message always reports itself as initialized.
                return (byte) 1;
            }
            case 2: {

                return new RawMessageInfo2(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", ""});
            }
            case 3: {

                return new ProtoDataMessage();
            }
            case 4: {

                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {

                return DEFAULT_INSTANCE;
            }
            case 6: {

                // Double-checked locking: PARSER is read once into a local, and only if it is null
                // is it re-read under the class lock, so racing threads create a single parser.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoDataMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstance(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                // Any other mapped code ends in a NullPointerException.
                throw null;
            }
        }
    }

     static {
        // The default instance is created and registered with the base class when the class is
        // first initialized, before any u call can ask for it.
        ProtoDataMessage instance = new ProtoDataMessage();
        DEFAULT_INSTANCE = instance;
        hb8.s(ProtoDataMessage.class, instance);
    }

     private static final ProtoDataMessage DEFAULT_INSTANCE;

    /**
     * volatile makes a parser published by one thread fully visible to threads that read it
     * without the lock.
     */
    private static volatile ProtoParser PARSER;

}
