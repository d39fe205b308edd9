/*
 * Message class with one string field zza, read and written through getName and setName, plus an
 * int zzb. The static block builds the default instance and registers it with hb8.s. u maps the
 * code from StringUtils.A to schema data, a fresh instance, a tz5 wrapper, the default instance or
 * a lazily built parser.
 */
package unnamed;

public final class NameMessage extends hb8 {

    private static final NameMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;

    static {
        NameMessage nameMessage = new NameMessage();
        DEFAULT_INSTANCE = nameMessage;
        hb8.s(NameMessage.class, nameMessage);
    }

    // Field names are resolved reflectively by the message schema.
    private int zzb;
    private String zza;

    {
        // zza starts as "", so getName returns null only after setName(null).
        zza = "";
    }

    public final String getName() { return zza; }

    public final void setName(String name) { zza = name; }

    @Override
    public final Object u(int i, hb8 message) {
        int a = StringUtils.A(i);
        if (a == 0) {
            // A code of 0 yields the byte 1.
            return (byte) 1;
        }
        if (a == 2) {
            return new RawMessageInfo2(DEFAULT_INSTANCE, "",
                    new Object[]{
                    "",
                    ""
            });
        } else if (a == 3) {
            return new NameMessage();
        } else if (a == 4) {
            return new tz5(DEFAULT_INSTANCE);
        } else if (a == 5) {
            return DEFAULT_INSTANCE;
        } else if (a != 6) {
            // Any other code, including 1, throws a NullPointerException through throw null.
            throw null;
        }
        // Double-checked locking on the volatile PARSER: the second read inside the lock ensures
        // that concurrent first calls build only one parser.
        ProtoParser protoParser = PARSER;
        if (protoParser == null) {
            synchronized (NameMessage.class) {
                protoParser = PARSER;
                if (protoParser == null) {
                    protoParser = new DefaultInstance(DEFAULT_INSTANCE);
                    PARSER = protoParser;
                }
            }
        }

        return protoParser;
    }
}
