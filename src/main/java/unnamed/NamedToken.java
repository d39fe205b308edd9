/*
 * Pairs a name with a kind byte; toString returns the name, and join uses the name as the
 * separator.
 */
package unnamed;

/**
 * A named token: the constants are the ECDSA output prefix variants; a token built with kind 4 is a
 * joiner whose name is the separator.
 */
public final class NamedToken {
    public static final NamedToken TINK = new NamedToken("TINK", (byte) 0);
    public static final NamedToken CRUNCHY = new NamedToken("CRUNCHY", (byte) 0);
    public static final NamedToken LEGACY = new NamedToken("LEGACY", (byte) 0);
    public static final NamedToken NO_PREFIX = new NamedToken("NO_PREFIX", (byte) 0);
    public final String name;
    public final byte kind;

    public NamedToken(String name, byte kind) {
        this.name = name;
        this.kind = kind;
    }

    public String join(Iterable parts) {
        StringBuilder builder = new StringBuilder();
        // The separator is empty for the first part and the name afterwards. With ", " the parts
        // a, b, c give "a, b, c", one part gives just that part, and no parts give "".
        String separator = "";
        for (Object part : parts) {
            // Appending an Object goes through String.valueOf, so a null part becomes "null".
            builder.append(separator).append(part);
            separator = name;
        }
        return builder.toString();
    }

    @Override
    public String toString() {
        return name;
    }
}
