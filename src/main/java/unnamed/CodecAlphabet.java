/*
 * Maps the characters of an encoding's alphabet to digit values through a 128-entry table built
 * once in the constructor.
 */
package unnamed;

import java.util.Arrays;

/** The digits of an encoding and the reverse table from char to digit value. */
public final class CodecAlphabet {
    public final String name;
    public final char[] chars;
    private final byte[] decodabet = new byte[128];

    public CodecAlphabet(String name, char[] chars) {
        this.name = name;
        this.chars = chars;
        // The value -1 marks characters outside the alphabet. For the chars ABC, B maps to 1, and
        // a repeated char keeps its last index.
        Arrays.fill(decodabet, (byte) -1);
        for (int i = 0; i < chars.length; i++) {
            decodabet[chars[i]] = (byte) i;
        }
    }

    public int decode(char c) throws CodecException {
        if (c >= 128 || decodabet[c] == -1) {
            throw new CodecException("Unrecognized character: " + c);
        }
        return decodabet[c];
    }

    @Override
    public String toString() {
        return name;
    }
}
