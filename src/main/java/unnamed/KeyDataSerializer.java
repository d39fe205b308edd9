/*
 * Immutable pairing of a class with the function that serializes its instances.
 */
package unnamed;

/** Registers the serializer of one parameters class. */
public final class KeyDataSerializer {
    public final Class type;
    public final SerializerFunction function;

    public KeyDataSerializer(Class type, SerializerFunction function) {
        this.type = type;
        this.function = function;
    }
}
