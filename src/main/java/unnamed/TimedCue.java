/*
 * Immutable holder tying one cue to its start and end times.
 */
package unnamed;

/** A cue with the time span it shows for. */
public final class TimedCue {
    public final CueItem cue;
    public final long startUs;
    public final long endUs;

    public TimedCue(CueItem cue, long startUs, long endUs) {
        this.cue = cue;
        this.startUs = startUs;
        this.endUs = endUs;
    }
}
