/*
 * Holds an embedded picture frame named APIC: its MIME type, description, picture type and raw
 * image bytes. populateMetadata passes only the picture type and the bytes to the MetadataBuilder
 * as artwork. equals and hashCode use all four fields, and the byte array is compared by content,
 * so two frames holding the same image are equal.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class ApicFrame extends NamedEntity {
    public final String mimeType;
    public final String description;
    public final short pictureType;
    public final byte[] pictureData;

    public ApicFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
        super("APIC");
        this.mimeType = mimeType;
        this.description = description;
        // The int is narrowed to a short, so values outside the short range wrap.
        this.pictureType = (short)pictureType;
        this.pictureData = pictureData;
    }

    @Override
    public final void populateMetadata(MetadataBuilder metadataBuilder) {
        byte[] data = this.pictureData;
        metadataBuilder.setArtwork(pictureType, data);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null) {
                Class cls = obj.getClass();
                if (ApicFrame.class == cls) {
                    ApicFrame other = (ApicFrame) obj;
                    // mimeType must not be null, because equals and hashCode call methods on it
                    // directly. A null description is allowed.
                    if (this.pictureType == other.pictureType && this.mimeType.equals(other.mimeType) && Objects.equals(this.description, other.description) && Arrays.equals(this.pictureData, other.pictureData)) {
                        return true;
                    }
                }
            }
        } else {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int mimeHash = this.mimeType.hashCode();
        int descriptionHash = this.description != null ? this.description.hashCode() : 0;
        // 527 is the usual seed 17 times 31. Each later field is folded in by multiplying by 31,
        // and the bytes contribute by content through Arrays.hashCode.
        return (((pictureType + 527) * 31 + mimeHash) * 31 + descriptionHash) * 31 + Arrays.hashCode(this.pictureData);
    }

    @Override
    public final String toString() {
        String frameName = this.name;
        int nameLength = frameName.length();
        String mime = this.mimeType;
        int mimeLength = mime.length();
        String desc = this.description;
        int descLength = String.valueOf(desc).length();
        // The constants 11 and 14 are the lengths of ": mimeType=" and ", description=". A null
        // description is sized as the 4 characters of "null" through String.valueOf.
        StringBuilder builder = new StringBuilder(nameLength + 11 + mimeLength + 14 + descLength);
        StringUtils.appendAll(builder, frameName, ": mimeType=", mime, ", description=");
        return builder.append(desc).toString();
    }
}
