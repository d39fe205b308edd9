/*
 * Describes how a message type is read and written. A map-entry schema carries the key type, the
 * value type and the value's default, while the protected no-argument constructor leaves all three
 * null for subclasses.
 */
package unnamed;

/**
 * How a message type is read and written. Built directly for a map entry, from the key and value
 * field types and the value's default.
 */
public class Schema {
    public final Object keyType;
    public final Object valueType;
    public final Object defaultValue;

    protected Schema() {
        this(null, null, null);
    }

    public Schema(Object keyType, Object valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
