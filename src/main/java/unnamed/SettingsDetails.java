/*
 * Lite protobuf message with five int fields; each setter records the field's presence in
 * bitField0. dynamicMethod answers the runtime by method index and returns the constant byte 1,
 * the schema built over the default instance, a new message, a builder, or the shared default
 * instance.
 */
package unnamed;

public final class SettingsDetails extends LiteProtoMessage {
    private static final SettingsDetails DEFAULT_INSTANCE;
    private int bitField0;
    private int width;
    private int height;
    private int offsetX;
    private int offsetY;
    private int format;

    static {
        SettingsDetails instance = new SettingsDetails();
        DEFAULT_INSTANCE = instance;
        LiteProtoMessage.registerDefault(SettingsDetails.class, instance);
    }

    public static DelegatingWrapper newBuilder() {
        return (DelegatingWrapper) DEFAULT_INSTANCE.newBuilderInstance();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, LiteProtoMessage defaultInstance) {
        // The index is reduced by one before matching, so methodToInvoke 3 selects the schema, 5
        // the builder and 6 the default instance.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                RawMessageSchema ri = new RawMessageSchema(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoSyntax.FORMAT_VERIFIER, "", "", "", ""});
                return ri;
            case 3:
                return new SettingsDetails();
            case 4:
                return new DelegatingWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final void setWidth(int value) {
        // Presence bits are format 1, width 2, height 4, offsetX 8 and offsetY 16.
        this.bitField0 |= 2;
        this.width = value;
    }

    public final void setHeight(int value) {
        this.bitField0 |= 4;
        this.height = value;
    }

    public final void setOffsetX(int value) {
        this.bitField0 |= 8;
        this.offsetX = value;
    }

    public final void setOffsetY(int value) {
        this.bitField0 |= 16;
        this.offsetY = value;
    }

    public final void setFormat(int value) {
        // Stores one less than the argument, so setFormat(1) stores 0; the presence bit is set
        // either way.
        this.format = value - 1;
        this.bitField0 |= 1;
    }
}
