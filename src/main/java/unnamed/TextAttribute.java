/*
 * Metadata entry carrying a text frame's description and values; the values list is stored as
 * passed, not copied.
 */
package unnamed;

import java.util.List;

/** A text frame: id, optional description and its values. */
public final class TextAttribute extends MetadataEntry {
    public final String description;
    public final List values;

    public TextAttribute(String id, String description, List values) {
        super(id);
        this.description = description;
        this.values = values;
    }
}
