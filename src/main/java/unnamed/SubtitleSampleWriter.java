/*
 * Keeps the track output, a reusable scratch reader, and a format that stays null until it is
 * assigned after construction.
 */
package unnamed;

import androidx.media3.extractor.TrackOutput;

/** Writes subtitle cues as samples of output in the given format, through a scratch buffer. */
public final class SubtitleSampleWriter {

    public final TrackOutput output;
    public final ByteArrayReader scratch = new ByteArrayReader();
    public TrackFormat format;

    public SubtitleSampleWriter(TrackOutput output) {
        this.output = output;
    }
}
