/*
 * Holds the three generated parts exactly as passed and decodes nothing at construction, unlike
 * RawMessageInfo, which also reads flags.
 */
package unnamed;

/** A generated message's schema as generated: the encoded info string and the objects it refers to. */
public final class RawMessageInfo2 {
    public final MessageLite defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo2(MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
