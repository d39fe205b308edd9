/*
 * Immutable holder of the three generated parts, stored as passed; nothing from info is decoded
 * when it is built.
 */
package unnamed;

/** A LiteProtoMessage's schema as generated: the encoded info string and the objects it refers to. */
public final class RawMessageSchema {
    public final MessageLite defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageSchema(MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
