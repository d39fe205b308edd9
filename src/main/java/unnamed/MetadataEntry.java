/*
 * Base for metadata frames; id is fixed at construction.
 */
package unnamed;

/** A metadata frame with its four-character id. */
public abstract class MetadataEntry implements CoordinateLike {
    public final String id;

    public MetadataEntry(String id) {
        this.id = id;
    }
}
