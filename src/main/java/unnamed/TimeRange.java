/*
 * Records a start time and a duration together with tracks, and derives the end time, which stays
 * unset when either input is unset.
 */
package unnamed;

import java.util.List;

public final class TimeRange {

    public final long durationMs;
    public final long endTimeMs;
    public final long startTimeMs;
    public final vz1 tracks;

    public TimeRange(long startTimeMs, long durationMs, List tracks) {
        this.tracks = vz1.o(tracks);
        this.startTimeMs = startTimeMs;
        this.durationMs = durationMs;
        // -9223372036854775807L marks an unset time
        if (startTimeMs != -9223372036854775807L && durationMs != -9223372036854775807L) {
            // Example: a start of 1000 and a duration of 500 give an end of 1500.
            startTimeMs += durationMs;
        } else {
            startTimeMs = -9223372036854775807L;
        }
        this.endTimeMs = startTimeMs;
    }
}
