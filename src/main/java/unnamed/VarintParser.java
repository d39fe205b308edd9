/*
 * Decodes one variable-length integer per call through a reused 8-byte scratch buffer, recording
 * its byte count in lastLength for the caller.
 */
package unnamed;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

/** Reads EBML variable-length integers: the count of leading zero bits of the first byte gives the length. */
public final class VarintParser {
    private final byte[] scratch = new byte[8];
    /** Byte length of the last varint read. */
    public int lastLength;

    /** -1 when allowEndOfInput and the input has ended, or when the first byte holds no length marker. */
    public final long readUnsignedVarint(ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength) throws IOException {
        if (!input.readFully(scratch, 0, 1, allowEndOfInput)) {
            return -1;
        }
        int first = scratch[0] & 0xff;
        int length = 0;
        for (int i = 0; i < 8; i++) {
            // The first set bit from the top, at position i, means the varint is i + 1 bytes long.
            if ((first & (0x80 >> i)) != 0) {
                length = i + 1;
                break;
            }
        }
        // On a -1 return lastLength keeps the value from the last successful read.
        if (length == 0 || length > maximumAllowedLength) {
            return -1;
        }
        input.readFully(scratch, 1, length - 1);
        // For a first byte 0x41 the length is 2, clearing the 0x40 marker leaves 0x01, and a next
        // byte 0x23 then gives 0x0123.
        long value = removeLengthMask ? first & ~(0x80 >> (length - 1)) : first;
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (scratch[i] & 0xff);
        }
        lastLength = length;
        return value;
    }
}
