/*
 * Freezes a TrackFormatBuilder's values into final fields, resolving a few defaults on the way;
 * buildUpon returns to a builder for edits, and building again gives a new instance rather than
 * changing this one.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** A media track's format, immutable; build one with TrackFormatBuilder. */
public final class TrackFormat {
    public final String id;
    public final String label;
    public final String language;
    public final int selectionFlags;
    public final int roleFlags;
    public final int bitrate;
    public final int peakBitrate;
    public final String codecs;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final List initializationData;
    public final long subsampleOffsetUs;
    public final int width;
    public final int height;
    public final float frameRate;
    public final int rotationDegrees;
    public final int channelCount;
    public final int sampleRate;
    public final int accessibilityChannel;

    public TrackFormat(TrackFormatBuilder builder) {
        id = builder.id;
        label = builder.label;
        language = builder.language;
        selectionFlags = builder.selectionFlags;
        roleFlags = builder.roleFlags;
        peakBitrate = builder.peakBitrate;
        // Peak wins over average: a peak of 5000000 with an average of 3000000 gives 5000000; the
        // average is used only when the peak is -1.
        bitrate = peakBitrate != -1 ? peakBitrate : builder.averageBitrate;
        codecs = builder.codecs;
        containerMimeType = builder.containerMimeType;
        sampleMimeType = builder.sampleMimeType;
        // A null list becomes an empty list, so this field is never null.
        initializationData = builder.initializationData == null ? Collections.emptyList() : builder.initializationData;
        subsampleOffsetUs = builder.subsampleOffsetUs;
        width = builder.width;
        height = builder.height;
        frameRate = builder.frameRate;
        // After this, rotationDegrees is never -1, even though the builder uses -1 for unset.
        rotationDegrees = builder.rotationDegrees == -1 ? 0 : builder.rotationDegrees;
        channelCount = builder.channelCount;
        sampleRate = builder.sampleRate;
        accessibilityChannel = builder.accessibilityChannel;
    }

    /**
     * The builder's averageBitrate receives the resolved bitrate, so the original average is lost;
     * rebuilding still yields the same bitrate.
     */
    public TrackFormatBuilder buildUpon() {
        return new TrackFormatBuilder(this);
    }
}
