/*
 * Message with four int fields; each setter marks its own presence bit in bitField0. The static
 * block registers the default instance with v29. i answers v29's numbered requests with that
 * instance, a new instance, a builder or field info.
 */
package unnamed;

public final class SettingsMessage2 extends v29 {
    private int bitField0;
    private int bufferSize;
    private int sampleRate;
    private int mode;
    private int timeoutMillis;

    private static final SettingsMessage2 DEFAULT_INSTANCE;

    static {
        SettingsMessage2 settingsMessage2 = new SettingsMessage2();
        DEFAULT_INSTANCE = settingsMessage2;
        v29.g(SettingsMessage2.class, settingsMessage2);
    }

    @Override
    public final Object i(int i, v29 arg) {
        // Request code 1 returns byte 1, 3 field info, 4 a new instance, 5 a builder and 6 the
        // default instance; any other code throws a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldInfo = {"", "", ModeVerifier.INSTANCE, "", "", ""};
                return new f49(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new SettingsMessage2();
            case 4:
                return new SettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public static SettingsBuilder newBuilder() {
        return (SettingsBuilder) DEFAULT_INSTANCE.d();
    }

    public final void setSampleRate(int i) {
        this.bitField0 |= 2;
        this.sampleRate = i;
    }

    public final void setBufferSize(int i) {
        this.bitField0 |= 4;
        this.bufferSize = i;
    }

    public final void setTimeoutMillis(int i) {
        this.bitField0 |= 8;
        this.timeoutMillis = i;
    }

    public final void setMode(int i) {
        // Stores one less than the given value, so 3 is kept as 2, and sets the lowest presence
        // bit.
        this.mode = i - 1;
        this.bitField0 |= 1;
    }
}
