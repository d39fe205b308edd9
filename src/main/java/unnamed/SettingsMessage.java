/*
 * Message type holding a ratio, a drop value and an interval plus a presence bit field, with one
 * shared default instance registered with v29 when the class loads.
 */
package unnamed;

public final class SettingsMessage extends v29 {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private double ratio_;
    private int iDrop_;
    private int interval_;

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        v29.g(SettingsMessage.class, settingsMessage);
    }

    @Override
    public final Object i(int i, v29 message) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        throw null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new MessageWrapperBase(DEFAULT_INSTANCE);
            }
            return new SettingsMessage();
        }
        return new f49(DEFAULT_INSTANCE, "", new Object[]{"", "", "", DropTypeVerifier.INSTANCE, "", IntervalTypeVerifier.INSTANCE});
    }
}
