/*
 * Immutable title and artist pair; EMPTY is one shared instance with both null.
 */
package unnamed;

/** Media metadata: title and artist, where known. */
public final class MetadataInfo {
    public static final MetadataInfo EMPTY = new MetadataInfo(null, null);

    public final CharSequence title;
    public final CharSequence artist;

    public MetadataInfo(CharSequence title, CharSequence artist) {
        this.title = title;
        this.artist = artist;
    }
}
