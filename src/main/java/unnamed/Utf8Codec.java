/*
 * Writes a string's UTF-8 bytes into a caller's array. encodedLength follows the same byte-width
 * rules, so it gives the exact size that encode then fills.
 */
package unnamed;

/** Encodes strings as UTF-8; unpaired surrogates are refused with InvalidUtf16Exception. */
public final class Utf8Codec {
    public static final Utf8Codec processor = new Utf8Codec();

    /** Encodes into out from offset, using at most length bytes; returns the end position. */
    public int encode(int offset, int length, String in, byte[] out) {
        int n = in.length();
        int j = offset;
        // limit is exclusive. The number of bytes written is the returned j minus offset.
        int limit = offset + length;
        for (int i = 0; i < n; i++) {
            char c = in.charAt(i);
            // Each branch needs more room than the one before, so a char that lacks room for its
            // own form fails every later test and reaches the final else. Example: 'é' (0xE9)
            // becomes 0xC3 0xA9, and '€' (0x20AC) becomes 0xE2 0x82 0xAC.
            if (c < 0x80 && j < limit) {
                out[j++] = (byte) c;
            } else if (c < 0x800 && j <= limit - 2) {
                out[j++] = (byte) (0xC0 | (c >>> 6));
                out[j++] = (byte) (0x80 | (0x3F & c));
            } else if (!Character.isSurrogate(c) && j <= limit - 3) {
                out[j++] = (byte) (0xE0 | (c >>> 12));
                out[j++] = (byte) (0x80 | (0x3F & (c >>> 6)));
                out[j++] = (byte) (0x80 | (0x3F & c));
            } else if (j <= limit - 4) {
                if (i + 1 == n || !Character.isSurrogatePair(c, in.charAt(i + 1))) {
                    throw new InvalidUtf16Exception(i, n);
                }
                // ++i consumes the low surrogate, so the pair is written once, as four bytes.
                int cp = Character.toCodePoint(c, in.charAt(++i));
                out[j++] = (byte) (0xF0 | (cp >>> 18));
                out[j++] = (byte) (0x80 | (0x3F & (cp >>> 12)));
                out[j++] = (byte) (0x80 | (0x3F & (cp >>> 6)));
                out[j++] = (byte) (0x80 | (0x3F & cp));
            } else {
                // A lone surrogate is reported as bad input even when space also ran out; only a
                // valid char gets the out-of-room error.
                if (Character.isSurrogate(c) && (i + 1 == n || !Character.isSurrogatePair(c, in.charAt(i + 1)))) {
                    throw new InvalidUtf16Exception(i, n);
                }
                throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + j);
            }
        }
        return j;
    }

    /** The number of UTF-8 bytes of the string. */
    public static int encodedLength(String s) {
        int n = 0;
        // Example: "aé€" counts 1 + 2 + 3 = 6, and each surrogate pair adds 4.
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < 0x80) {
                n += 1;
            } else if (c < 0x800) {
                n += 2;
            } else if (!Character.isSurrogate(c)) {
                n += 3;
            } else {
                if (i + 1 == s.length() || !Character.isSurrogatePair(c, s.charAt(i + 1))) {
                    throw new InvalidUtf16Exception(i, s.length());
                }
                i++;
                n += 4;
            }
        }
        return n;
    }
}
