/*
 * Holds a message's default instance, encoded info string and object table exactly as passed,
 * without reading or copying them.
 */
package unnamed;

/** An lm8 message's schema as generated: the encoded info string and the objects it refers to. */
public final class po8 {

    public final lm8 defaultInstance;
    public final String info;
    public final Object[] objects;

    public po8(lm8 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
