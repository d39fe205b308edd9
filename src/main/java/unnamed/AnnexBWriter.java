/*
 * Collects byte ranges into a growable buffer, but only while the collecting flag is set. writePos
 * counts the valid bytes in buffer. Each append copies data[start, end) to writePos and advances
 * it. When capacity runs short, the buffer grows to twice the needed length. Callers must allocate
 * buffer and set collecting before appending.
 */
package unnamed;

import java.util.Arrays;

public final class AnnexBWriter {
    public static final byte[] annexBStartCode = {0, 0, 1};
    public static final byte[] annexBStartCodeShort = {0, 0, 1};
    public int writePos;
    public boolean collecting;
    public int state;
    public byte[] buffer;

    /**
     * Appends data[start, end) to the buffer while collecting, growing it as needed.
     */
    public final void appendSlice(int start, byte[] data, int end) {
        // When collecting is false the call does nothing, and buffer is never touched, so it may
        // still be null.
        if (!collecting) return;
        int currentLen = writePos;
        int len = end - start;
        if (buffer.length < currentLen + len) {
            // Growth doubles the required size, not the current size. For example, writePos 10,
            // buffer length 12 and len 5 need 15 bytes, so the new buffer holds 30.
            byte[] newBuffer = Arrays.copyOf(buffer, (currentLen + len) * 2);
            buffer = newBuffer;
        }
        System.arraycopy(data, start, buffer, writePos, len);
        writePos += len;
    }

    /**
     * Appends data[start, end) to the buffer while collecting, growing it as needed.
     */
    public final void appendSliceUnchecked(int start, byte[] data, int end) {
        // Works the same way as appendSlice: the same flag check, the same doubling growth and the
        // same copy.
        if (!collecting) return;
        int currentLen = writePos;
        int len = end - start;
        if (buffer.length < currentLen + len) {
            byte[] newBuffer = Arrays.copyOf(buffer, (currentLen + len) * 2);
            buffer = newBuffer;
        }
        System.arraycopy(data, start, buffer, writePos, len);
        writePos += len;
    }
}
