/*
 * An immutable holder of the field name written into encoded output.
 */
package unnamed;

/** A field as it appears in encoded output. */
public final class FieldDescriptor {
    public final String name;

    public FieldDescriptor(String name) {
        this.name = name;
    }
}
