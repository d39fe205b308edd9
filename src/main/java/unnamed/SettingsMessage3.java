/*
 * Lite protobuf message holding a policy byte string, a repeated list of byte strings, and mode
 * and level ints that both start at 1. Setters record presence in bitField0 (policy 1, mode 2,
 * level 4). addItem replaces a list that is not mutable with a copy before it appends.
 * dynamicMethod maps the runtime's index through StringUtils.toOrdinal and returns the constant
 * byte 1, the schema, a new message, a builder, the default instance, or a parser created on first
 * request.
 */
package unnamed;

public final class SettingsMessage3 extends LiteProtoMessage {
    private static volatile ProtoParser PARSER;
    private static final SettingsMessage3 DEFAULT_INSTANCE;
    private ImmutableBytes policy;
    private ProtoList2 items;
    private int bitField0;
    private int mode;
    private int level;

    public SettingsMessage3() {
        items = EmptyProtoList2.INSTANCE;
        policy = ImmutableBytes.EMPTY;
        mode = 1;
        level = 1;
    }

    static {
        SettingsMessage3 instance = new SettingsMessage3();
        DEFAULT_INSTANCE = instance;
        LiteProtoMessage.registerDefault(SettingsMessage3.class, instance);
    }

    public static SettingsMessage3Builder newBuilder() {
        return (SettingsMessage3Builder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    public final void setPolicy(ImmutableBytes value) {
        this.bitField0 |= 1;
        this.policy = value;
    }

    // The stored mode is always 4, whatever value is passed.
    public final void setMode(int value) {
        this.mode = 4;
        this.bitField0 |= 2;
    }

    public final void setLevel(int value) {
        // Stores one less than the argument, so setLevel(3) stores 2.
        this.level = value - 1;
        this.bitField0 |= 4;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, LiteProtoMessage defaultInstance) {
        ProtoParser parser;
        int ordinal = StringUtils.toOrdinal(methodToInvoke);
        switch (ordinal) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                RawMessageInfo2 ri2 = new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", EnumVerifiers.MODE_VERIFIER, "", EnumVerifiers.LEVEL_VERIFIER});
                return ri2;
            }
            case 3: {
                return new SettingsMessage3();
            }
            case 4: {
                return new SettingsMessage3Builder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the volatile PARSER is read without the lock and checked
                // again while holding the class lock, so concurrent first calls create only one
                // parser.
                parser = PARSER;
                if (parser == null) {
                    Class<SettingsMessage3> clazz = SettingsMessage3.class;
                    synchronized (clazz) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstance(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }

    public final void addItem(ImmutableBytes value) {
        ProtoList2 list = this.items;
        // A list that is not mutable, which may be shared, is replaced by a copy before the add.
        // The copy is requested with twice the current size, for example capacity 6 for 3 items.
        if (!((EmptyProtoList2) list).isMutable) {
            int size = list.size();
            ProtoList2 copy = list.copyWithCapacity(size << 1);
            this.items = copy;
            list = this.items;
        }
        list.add(value);
    }
}
