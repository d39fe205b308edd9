/*
 * Protocol message holding three enum choices (size, mode and format), each stored as a zero-based
 * case number and marked in a presence bit mask. The setters take one-based values and store them
 * minus one; mode goes through EnumUtils instead. The getters map the stored numbers back and fall
 * back to 1 for any number they do not know. The static block creates and registers the single
 * default instance, which newBuilder and dynamicMethod reuse.
 */
package unnamed;

public final class ImageOptions extends GeneratedMessageBase {
    private static final ImageOptions DEFAULT_INSTANCE;
    private int bitFields;
    private int formatCase_;
    private int modeCase_;
    private int sizeCase_;

    static {
        ImageOptions imageOptions = new ImageOptions();
        DEFAULT_INSTANCE = imageOptions;
        GeneratedMessageBase.registerDefaultInstance(ImageOptions.class, imageOptions);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ImageOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Dispatch on the argument: 1 returns the byte 1, 3 returns the message info, 4 a new
        // empty message, 5 a new builder and 6 the default instance. Any other value, including 2,
        // throws.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    } else {
                        return new MessageBuilder(DEFAULT_INSTANCE);
                    }
                }
                return new ImageOptions();
            }
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldConstants.SIZE_VERIFIER, "", FieldConstants.MODE_VERIFIER, "", FieldConstants.FORMAT_VERIFIER});
        }
        return (byte) 1;
    }

    public final int getFormat() {
        int i;
        int i2 = this.formatCase_;
        if (i2 == 0) {
            i = 1;
        } else if (i2 == 1) {
            i = 2;
        } else if (i2 == 2) {
            i = 3;
        } else if (i2 == 3) {
            i = 4;
        } else {
            // Cases 4 and 5 give 5 and 6. Any other number gives 0, which the return turns into 1.
            // For example, setFormat(3) stores 2 and getFormat returns 3, while setFormat(9)
            // stores 8 and getFormat returns 1.
            i = i2 != 4 ? i2 != 5 ? 0 : 6 : 5;
        }
        return i == 0 ? 1 : i;
    }

    public final int getMode() {
        int a = EnumUtils.fromNumber(this.modeCase_);
        // A 0 from fromNumber is reported as 1, the same fallback the other getters use.
        if (a == 0) {
            return 1;
        }
        return a;
    }

    public final int getSize() {
        int i;
        int i2 = this.sizeCase_;
        if (i2 == 0) {
            i = 1;
        } else if (i2 == 1) {
            i = 2;
        } else if (i2 == 2) {
            i = 3;
        } else {
            // Stored values 0 to 4 map to 1 to 5, and anything else falls back to 1. For example,
            // setSize(5) stores 4 and reads back 5.
            i = i2 != 3 ? i2 != 4 ? 0 : 5 : 4;
        }
        return i == 0 ? 1 : i;
    }

    public final void setFormat(int i) {
        this.formatCase_ = i - 1;
        // Presence bits: 1 marks size, 2 marks mode and 4 marks format. They are only ever set,
        // never cleared.
        this.bitFields |= 4;
    }

    public final void setMode(int i) {
        this.modeCase_ = EnumUtils.toNumber(i);
        this.bitFields |= 2;
    }

    public final void setSize(int i) {
        this.sizeCase_ = i - 1;
        this.bitFields |= 1;
    }
}
