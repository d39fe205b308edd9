/*
 * An abstract Delivery whose subclasses report their serialized size.
 */
package unnamed;

/** A generated message; its size is computed by its schema, or its own when the schema is null. */
public abstract class GeneratedProto implements Delivery {
    /**
     * A null schema means the message computes its own size.
     */
    public abstract int computeSerializedSize(FieldSchema schema);
}
