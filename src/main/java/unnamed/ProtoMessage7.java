/*
 * Message type with a bit field, count, timestamp and flags. Its single default instance is built
 * and registered with v29 when the class loads. i answers v29's requests by code, returning a
 * marker byte, a description object holding two value verifiers, a new instance, a
 * DelegatingSource or the default instance.
 */
package unnamed;

public final class ProtoMessage7 extends v29 {
    private static final ProtoMessage7 DEFAULT_INSTANCE;
    private int bitField;
    private int count;
    private long timestamp;
    private int flags;

    static {
        ProtoMessage7 f;
        f = new ProtoMessage7();
        DEFAULT_INSTANCE = f;
        v29.g(ProtoMessage7.class, f);
    }

    @Override
    public final Object i(int i, v29 message) {
        // Codes are shifted down by one, so code 1 returns the byte 1 and code 6 returns the
        // default instance. Code 2 and any unlisted code reach throw null, which raises a
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new f49(DEFAULT_INSTANCE, "", new Object[]{"", "", ValueCheckers.countVerifier, "", "", WebBridgeHelper.flagsVerifier});
            case 3:
                return new ProtoMessage7();
            case 4:
                return new DelegatingSource(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
