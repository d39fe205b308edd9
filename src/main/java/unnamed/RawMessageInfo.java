/*
 * Wraps a message's generated schema and decodes its leading flags word once, in the constructor,
 * so getSyntax only tests bits afterwards. The defaultInstance, info and objects fields are kept
 * as passed.
 */
package unnamed;

/**
 * A message's schema as generated: the encoded info string (flags first, then the field table) and
 * the field names and helper objects it refers to.
 */
public class RawMessageInfo {
    public final MessageLite defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // A value of 0xD800 or more holds 13 bits and continues in the next char.
        int value = 0;
        int shift = 0;
        // Example: info starting with chars 0xE005, 0x0003 gives 5 | (3 << 13) = 24581, while a
        // first char of 0x0011 alone gives 17.
        for (int i = 0; i < info.length(); i++) {
            char c = info.charAt(i);
            if (c < 0xD800) {
                value |= c << shift;
                break;
            }
            value |= (c & 0x1FFF) << shift;
            shift += 13;
        }
        this.flags = value;
    }

    /** 1 for proto2, 2 for proto3, 3 for editions. */
    public int getSyntax() {
        // Bit 1 is tested before bit 4, so flags 5 gives 1, flags 4 gives 3 and flags 0 gives 2.
        if ((flags & 1) != 0) {
            return 1;
        }
        return (flags & 4) == 4 ? 3 : 2;
    }
}
