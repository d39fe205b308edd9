/*
 * Groups formats under an id and takes the track type from the first format's MIME types; equality
 * covers the id and the formats array.
 */
package unnamed;

import androidx.media3.common.MimeTypes;

import java.util.Arrays;

/** Tracks of one type that carry the same content in different formats. */
public final class TrackGroup {
    public final String id;
    public final int length;
    public final int type;
    public final TrackFormat[] formats;

    public TrackGroup(String id, TrackFormat... formats) {
        this.id = id;
        this.formats = formats;
        this.length = formats.length;
        // At least one format is required; an empty array throws here.
        int t = MimeTypes.getTrackType(formats[0].sampleMimeType);
        // -1 is media3's unknown track type, so the container MIME type is tried next.
        this.type = t == -1 ? MimeTypes.getTrackType(formats[0].containerMimeType) : t;
    }

    public TrackFormat getFormat(int index) {
        return formats[index];
    }

    @Override
    public boolean equals(Object o) {
        // TrackFormat defines no equals, so formats compare by reference.
        return o instanceof TrackGroup && id.equals(((TrackGroup) o).id) && Arrays.equals(formats, ((TrackGroup) o).formats);
    }

    @Override
    public int hashCode() {
        return 31 * id.hashCode() + Arrays.hashCode(formats);
    }
}
