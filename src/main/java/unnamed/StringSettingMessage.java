/*
 * A message type with one string field, registered with hb8.s under its default instance when the
 * class loads. Its u method maps the index from StringUtils.toIndex to a byte 1, a pc8 made from
 * the default instance, a fresh instance, a tz5 made from the default instance, the default
 * instance itself, or the shared gb8 parser.
 */
package unnamed;

public final class StringSettingMessage
extends hb8 {
    private static final StringSettingMessage DEFAULT_INSTANCE;
    private static volatile lc8 PARSER;
    private String value = "";

    public StringSettingMessage() {
    }

    static {
        DEFAULT_INSTANCE = new StringSettingMessage();
        hb8.s(StringSettingMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object u(int method, hb8 arg) {
        switch (StringUtils.toIndex(method)) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new pc8(DEFAULT_INSTANCE, "", new Object[]{""});
            }
            case 3: {
                return new StringSettingMessage();
            }
            case 4: {
                return new tz5(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            // Double-checked locking on the volatile PARSER field creates the parser once even
            // when several threads reach this case together.
            case 6: {
                lc8 parser = PARSER;
                if (parser == null) {
                    synchronized (StringSettingMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new gb8(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        // Any other index, including 1, ends here, and throwing null raises a
        // NullPointerException.
        throw null;
    }
}
