package unnamed;

/** How a primitive is made from a key: the key class, the primitive class and the constructor. */
public final class KeyManagerPair {

    public final Class keyClass;
    public final Class primitiveClass;
    public final Object constructor;

    public KeyManagerPair(Class keyClass, Class primitiveClass, Object constructor) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
        this.constructor = constructor;
    }
}
