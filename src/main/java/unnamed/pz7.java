/*
 * Pairs a key parameters class with the serializer object used for it, both fixed at construction.
 */
package unnamed;

/** Serializes key parameters of one class with a function. */
public final class pz7 {
    public final Class parametersClass;
    public final Object serializer;

    public pz7(Class parametersClass, Object serializer) {
        this.parametersClass = parametersClass;
        this.serializer = serializer;
    }
}
