/*
 * Turns timed chunks into a sorted list of event times, each paired with the cues shown from that
 * time on, and answers playback lookups from that list. The constructor fills eventTimesUs and
 * eventCues in step, so index i in one always matches index i in the other. nextEventIndex,
 * eventTime and listFrom all read these two.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Subtitle built from parsed TimeRange chunks: each chunk starts its cues and, with a duration, ends them. */
public final class ChunkReceiver implements Receiver {
    public final long[] eventTimesUs;
    public final List<List> eventCues = new ArrayList<>();

    public ChunkReceiver(List chunks) {
        ArrayList<TimeRange> sorted = new ArrayList<>(chunks);
        sorted.sort((a, b) -> Long.compare(startOf(a), startOf(b)));
        // Each chunk adds at most two events, a start and an end, so twice the chunk count always
        // fits. The array is trimmed to n at the end.
        long[] times = new long[sorted.size() * 2];
        int n = 0;
        for (TimeRange chunk : sorted) {
            long start = startOf(chunk);
            // Times stay in order, because chunks are sorted by start and an overlap only moves
            // the last time to a start no earlier than those before it. For example, A at 0 for
            // 500 and B at 1000 give times 0, 500, 1000 with cues A, none, B. If A ran for 2000
            // instead, B's start would replace A's end, giving times 0, 1000 with cues A, B.
            if (n == 0 || times[n - 1] < start) {
                times[n++] = start;
                eventCues.add(chunk.tracks);
            } else {
                // Overlapping chunk: its cues replace the previous event's.
                times[n - 1] = start;
                eventCues.set(n - 1, chunk.tracks);
            }
            // The marker value means no duration, so the cues stay until the next chunk's start.
            if (chunk.durationMs != -9223372036854775807L) {
                times[n++] = start + chunk.durationMs;
                eventCues.add(Collections.emptyList());
            }
        }
        eventTimesUs = Arrays.copyOf(times, n);
    }

    private static long startOf(TimeRange chunk) {
        // A start holding the same marker value counts as time 0.
        return chunk.startTimeMs == -9223372036854775807L ? 0L : chunk.startTimeMs;
    }

    @Override
    public int nextEventIndex(long timeUs) {
        // Scans forward for the first event strictly after timeUs, and returns -1 when none is
        // left.
        for (int i = 0; i < eventTimesUs.length; i++) {
            if (eventTimesUs[i] > timeUs) return i;
        }
        return -1;
    }

    @Override
    public int getVersion() {
        // Equals the number of events.
        return eventCues.size();
    }

    @Override
    public long eventTime(int index) {
        return eventTimesUs[index];
    }

    @Override
    public List listFrom(long timeUs) {
        // Scans back for the last event at or before timeUs. Before the first event, no cues are
        // shown.
        for (int i = eventTimesUs.length - 1; i >= 0; i--) {
            if (eventTimesUs[i] <= timeUs) return eventCues.get(i);
        }
        return Collections.emptyList();
    }
}
