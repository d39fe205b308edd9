/*
 * The immutable parsed form of a Content-Type value.
 */
package unnamed;

/** A parsed Content-Type: type/subtype with an optional charset. */
public final class ContentType {
    public final String mediaType;
    public final String type;
    public final String subtype;
    public final String charset;

    public ContentType(String mediaType, String type, String subtype, String charset) {
        this.mediaType = mediaType;
        this.type = type;
        this.subtype = subtype;
        this.charset = charset;
    }

    /**
     * Returns the stored mediaType as it is, not rebuilt from type, subtype and charset.
     */
    @Override
    public String toString() {
        return mediaType;
    }
}
