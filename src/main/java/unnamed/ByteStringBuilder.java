/*
 * Adds nothing to ByteString; it keeps the array it is given and does not copy it.
 */
package unnamed;

/** A ByteString over a byte array it owns. */
public final class ByteStringBuilder extends ByteString {
    public ByteStringBuilder(byte[] bytes) {
        super(bytes);
    }
}
