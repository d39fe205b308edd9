package unnamed;

/** Registers the serializer of one key class. */
public final class KeySerializer {
    public final Class type;
    public final SerializerFunction function;

    public KeySerializer(Class type, SerializerFunction function) {
        this.type = type;
        this.function = function;
    }
}
