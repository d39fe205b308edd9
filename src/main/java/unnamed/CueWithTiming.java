/*
 * Immutable pairing of a cue with its start and end in microseconds; the constructor stores the
 * values without checking their order.
 */
package unnamed;

/** A subtitle cue with the time span it shows in. */
public final class CueWithTiming {
    public final SubtitleCue cue;
    public final long startTimeUs;
    public final long endTimeUs;

    public CueWithTiming(SubtitleCue cue, long startTimeUs, long endTimeUs) {
        this.cue = cue;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
