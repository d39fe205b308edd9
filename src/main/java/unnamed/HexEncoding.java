/*
 * Hex codec over a 16-character alphabet. Encoding looks up each byte's two digits in a 512-entry
 * table built once in the constructor. Decoding reads the characters in pairs and combines the
 * alphabet's decode of each pair into one byte.
 */
package unnamed;

import java.io.IOException;

public final class HexEncoding extends StandardCodec {
    public final char[] HEX_DIGITS;

    public HexEncoding(CodecAlphabet encoding) {
        super(encoding, null);
        this.HEX_DIGITS = new char[512];
        int length = encoding.chars.length;
        // An alphabet that does not have exactly 16 characters is rejected before the table is
        // filled.
        Checks.checkArgument(length == 16);
        // The lower half holds each byte's high digit, the upper half its low digit.
        for (int i = 0; i < 256; ++i) {
            char[] table = this.HEX_DIGITS;
            char[] digits = encoding.chars;
            // For byte value 171, entry 171 holds the digit for 10 (171 >>> 4) and entry 427 (171
            // | 256) holds the digit for 11 (171 & 15).
            table[i] = digits[i >>> 4];
            table[i | 256] = digits[i & 15];
        }
    }

    @Override
    public final void encodeTo(StringBuilder stringBuilder, byte[] bytes, int length) throws IOException {
        Checks.checkPositionIndexes(0, length, bytes.length);
        for (int i = 0; i < length; ++i) {
            // Masking with 255 maps negative bytes into 0 to 255, so -1 becomes index 255 and is
            // written as the alphabet's last digit twice.
            int value = bytes[i] & 255;
            StringBuilder builder = stringBuilder.append(this.HEX_DIGITS[value]);
            builder.append(this.HEX_DIGITS[value | 256]);
        }
    }

    @Override
    public final int decodeTo(byte[] bytes, CharSequence sequence) throws CodecException {
        // Odd-length input is rejected. The caller must supply a byte array with room for length /
        // 2 values.
        if (sequence.length() % 2 == 1) {
            throw new CodecException(StringUtil.concatNumber(sequence.length(), "Invalid input length ", new StringBuilder(String.valueOf(sequence.length()).length() + 21)));
        }
        int count = 0;
        for (int i = 0; i < sequence.length(); i += 2) {
            CodecAlphabet alphabet = this.alphabet;
            char high = sequence.charAt(i);
            char low = sequence.charAt(i + 1);
            bytes[count] = (byte) (alphabet.decode(high) << 4 | alphabet.decode(low));
            ++count;
        }
        return count;
    }

    @Override
    public final StandardCodec withAlphabet(CodecAlphabet alphabet, Character paddingChar) {
        return new HexEncoding(alphabet);
    }
}
