/*
 * Pairs a key class with the serializer object used for keys of that class.
 */
package unnamed;

/** Serializes keys of one class with a function. */
public final class j08 {
    public final Class keyClass;
    public final Object serializer;

    public j08(Class keyClass, Object serializer) {
        this.keyClass = keyClass;
        this.serializer = serializer;
    }
}
