/*
 * An immutable record; length and padding are both byte counts, so an item with its padding spans
 * length plus padding bytes.
 */
package unnamed;

/** One media item of a motion photo's XMP container: its byte length, trailing padding and MIME type. */
public final class ContainerItem {
    public final long length;
    public final long padding;
    public final String mime;

    public ContainerItem(long length, long padding, String mime) {
        this.length = length;
        this.padding = padding;
        this.mime = mime;
    }
}
