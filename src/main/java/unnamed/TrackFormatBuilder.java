/*
 * Mutable field bag for TrackFormat: callers set the public fields directly or through the two
 * MIME setters, then pass the builder to TrackFormat's constructor; the copy constructor reloads
 * every field from an existing format.
 */
package unnamed;

import java.util.List;

/** Collects the fields of a TrackFormat; -1 marks an unset number. */
public final class TrackFormatBuilder {
    public String id;
    public String label;
    public String language;
    public int selectionFlags;
    public int roleFlags;
    public int averageBitrate = -1;
    public int peakBitrate = -1;
    public String codecs;
    public String containerMimeType;
    public String sampleMimeType;
    public List initializationData;
    /**
     * Long.MAX_VALUE rather than -1 marks an unset subsample offset.
     */
    public long subsampleOffsetUs = Long.MAX_VALUE;
    public int width = -1;
    public int height = -1;
    public float frameRate = -1f;
    public int rotationDegrees = -1;
    public int channelCount = -1;
    public int sampleRate = -1;
    public int accessibilityChannel = -1;

    public TrackFormatBuilder() {
    }

    public TrackFormatBuilder(TrackFormat format) {
        id = format.id;
        label = format.label;
        language = format.language;
        selectionFlags = format.selectionFlags;
        roleFlags = format.roleFlags;
        // Receives the format's resolved bitrate, and the peak is copied too, so a rebuilt format
        // keeps the same bitrate under the peak-first rule.
        averageBitrate = format.bitrate;
        peakBitrate = format.peakBitrate;
        codecs = format.codecs;
        containerMimeType = format.containerMimeType;
        sampleMimeType = format.sampleMimeType;
        // The list reference is shared with the format, not copied.
        initializationData = format.initializationData;
        subsampleOffsetUs = format.subsampleOffsetUs;
        width = format.width;
        height = format.height;
        frameRate = format.frameRate;
        // Already 0 wherever the first builder had -1.
        rotationDegrees = format.rotationDegrees;
        channelCount = format.channelCount;
        sampleRate = format.sampleRate;
        accessibilityChannel = format.accessibilityChannel;
    }

    public TrackFormatBuilder setContainerMimeType(String mimeType) {
        // Normalized through media3's MimeTypes; assigning the public field directly skips this
        // step.
        containerMimeType = androidx.media3.common.MimeTypes.normalizeMimeType(mimeType);
        return this;
    }

    public TrackFormatBuilder setSampleMimeType(String mimeType) {
        sampleMimeType = androidx.media3.common.MimeTypes.normalizeMimeType(mimeType);
        return this;
    }
}
