/*
 * Gives ByteString a concrete subclass that passes the array to its constructor.
 */
package unnamed;

/** Bytes backed by an array the string owns. */
public final class ArrayByteString extends ByteString {
    public ArrayByteString(byte[] bytes) {
        super(bytes);
    }
}
