package unnamed;

/** One entry of a media item's metadata. */
public interface Filter {
    /** Copies what this entry says (title, artwork, ...) into the builder; most entries add nothing. */
    default void populateMetadata(MetadataBuilder builder) {
    }
}
