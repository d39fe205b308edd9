/*
 * An immutable ID3 picture frame; the constructor fixes the frame id to "APIC" in the base entry
 * and keeps the picture byte array by reference.
 */
package unnamed;

/** An attached picture frame. */
public final class CoverArtEntry extends MetadataEntry {
    public final String mimeType;
    public final String description;
    public final int pictureType;
    public final byte[] pictureData;

    public CoverArtEntry(String mimeType, String description, int pictureType, byte[] pictureData) {
        super("APIC");
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
    }
}
