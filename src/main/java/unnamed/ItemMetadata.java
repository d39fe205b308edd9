/*
 * Keeps a reference to the given builder as values, without copying it.
 */
package unnamed;

/** A media item's metadata, as built. */
public final class ItemMetadata {
    public final MetadataBuilder values;

    public ItemMetadata(MetadataBuilder builder) {
        this.values = builder;
    }
}
