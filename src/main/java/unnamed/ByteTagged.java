/*
 * A TaggedObject subclass that only passes its byte tag upward.
 */
package unnamed;

public final class ByteTagged extends TaggedObject {
    public ByteTagged(byte b) {
        super(b);
    }
}
