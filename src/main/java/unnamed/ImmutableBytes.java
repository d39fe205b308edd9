/*
 * Holds the array as given, so callers must not change it afterwards; EMPTY shares one zero-length
 * array.
 */
package unnamed;

/** An immutable byte string field of a proto message. */
public final class ImmutableBytes {
    public static final ImmutableBytes EMPTY = new ImmutableBytes(new byte[0]);
    public final byte[] data;

    public ImmutableBytes(byte[] data) {
        this.data = data;
    }
}
