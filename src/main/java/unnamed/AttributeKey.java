/*
 * Named key objects: toString shows the name while equality stays identity, so two keys with the
 * same name remain distinct.
 */
package unnamed;

/** A key of an AttributeSet; keys compare by identity. */
public final class AttributeKey {
    public final String name;

    public AttributeKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
