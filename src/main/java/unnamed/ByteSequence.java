/*
 * Views length bytes of bytes, beginning at start. copyFrom copies its input first, so later
 * changes to the caller's array are not seen. The constructor and slice share the array they are
 * given.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;

/** An immutable run of bytes: a window of an array it never writes. */
public final class ByteSequence {
    public final byte[] bytes;
    public final int start;
    public final int length;

    public ByteSequence(byte[] bytes, int start, int length) {
        this.bytes = bytes;
        this.start = start;
        this.length = length;
    }

    public static ByteSequence copyFrom(byte[] data) {
        return new ByteSequence(Arrays.copyOf(data, data.length), 0, data.length);
    }

    public final int offset() {
        return start;
    }

    public final int size() {
        return length;
    }

    public final byte byteAt(int index) {
        return bytes[start + index];
    }

    /** Bytes from begin up to end, not included; shares the array. */
    public final ByteSequence slice(int begin, int end) {
        // Offsets are relative to this window. slice(2, 5) of a window starting at 10 covers array
        // indexes 12 to 14. The caller must keep begin no greater than end, within length.
        return new ByteSequence(bytes, start + begin, end - begin);
    }

    public final byte[] toBytes() {
        return Arrays.copyOfRange(bytes, start, start + length);
    }

    public final String decode(Charset charset) {
        return new String(bytes, start, length, charset);
    }
}
