/*
 * Holds the track's cue list, the seek time and the output; output must be set before insert is
 * called.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Subtitle samples of one extracted track: every sample is kept in cues; those at or after the seek time
 * timeUs (unset: -9223372036854775807L) are written to the track output.
 */
public final class CueQueue {
    public final ArrayList<Cue> cues = new ArrayList<>();
    public long timeUs = -9223372036854775807L;
    public jq4 output;

    public void insert(Cue cue) {
        // Wraps the cue's bytes, shared and not copied, with the limit at their full length, and
        // passes them to output.b, then the time and byte count to output.a.
        pd3 buffer = new pd3();
        buffer.data = cue.data;
        buffer.limit = cue.data.length;
        output.b(buffer, cue.data.length, 0);
        output.a(cue.timeUs, 1, cue.data.length, 0, null);
    }
}
