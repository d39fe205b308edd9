/*
 * Turns text into an e98 byte string, one byte per character.
 */
package unnamed;

/** Byte strings from text. */
public final class c18 {
    /** The bytes of printable ASCII text; any other character is refused. */
    public static e98 a(String s) {
        byte[] out = new byte[s.length()];
        for (int i = 0; i < out.length; i++) {
            char ch = s.charAt(i);
            // Only '!' through '~' pass, so space, control characters and anything beyond ASCII
            // throw: "ab" gives bytes 97 and 98, while "a b" throws.
            if (ch < '!' || ch > '~') {
                throw new IllegalArgumentException("Not a printable ASCII character: " + ch);
            }
            out[i] = (byte) ch;
        }
        return new e98(out);
    }
}
