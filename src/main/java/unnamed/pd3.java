/*
 * Cursor over a byte array: a gives the bytes left, x reads an unsigned big-endian 16-bit value,
 * and O skips ahead.
 */
package unnamed;

/** A byte array read from a position up to a limit. */
public final class pd3 {
    public byte[] data;
    public int position;
    public int limit;

    public final int a() {
        return limit - position;
    }

    public final int x() {
        // For example, the bytes 0x01 0x02 give 258, and position moves on by 2.
        int value = (data[position] & 0xFF) << 8 | data[position + 1] & 0xFF;
        position += 2;
        return value;
    }

    public final void O(int count) {
        position += count;
    }
}
