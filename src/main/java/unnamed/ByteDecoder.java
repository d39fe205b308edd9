/*
 * Contract for decoding a byte buffer into an object of a reported type.
 */
package unnamed;

public interface ByteDecoder {
    
    Object decode(final byte[] buffer);

    Class getType();
}
