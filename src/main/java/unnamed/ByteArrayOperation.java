/*
 * A reader step that copies length bytes from the input into a byte array, starting at base.
 */
package unnamed;

/** Copies length bytes into the byte[] param at base and returns the next offset. */
public final class ByteArrayOperation implements SafeElementReader {

    public final byte kind;

    public ByteArrayOperation(byte kind) {
        this.kind = kind;
    }

    @Override
    public int readElement(CodedReader input, int length, Object param, int base) {
        input.copyTo(base, (byte[]) param, length);
        // The returned offset is where the next element starts: reading 4 bytes at base 10 returns
        // 14.
        return base + length;
    }
}
