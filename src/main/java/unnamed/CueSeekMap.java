/*
 * Turns the cue points listed for one Matroska track into parallel arrays of byte sizes, byte
 * offsets, durations and start times, and packs them into an hf5 index that answers h(timeUs).
 * Each cue's size and duration run up to the next cue. The last kept cue runs to the end of the
 * last cluster and to the total duration, and cues at or past that duration are dropped. a()
 * reports the duration, and d() is true only while the track has cues. Without cues, seekMap stays
 * null and h returns a dg5 built from fg5.c twice.
 */
package unnamed;

import android.util.SparseArray;

import androidx.media3.common.util.Log;

import java.util.Arrays;
import java.util.List;

/** Seek map built from the cue points of a single Matroska track. */
public final class CueSeekMap implements eg5 {

    public final SparseArray<List<CuePoint>> cuesByTrack;
    public final long durationUs;
    public final int   trackId;
    public final hf5 seekMap;

    public CueSeekMap(SparseArray<List<CuePoint>> cuesByTrack, long durationUs,
                      int trackId, long lastClusterPosition, long lastClusterTagsStart) {
        this.cuesByTrack = cuesByTrack;
        this.durationUs  = durationUs;
        this.trackId     = trackId;

        hf5 index = null;
        List<CuePoint> cuePoints = cuesByTrack.get(trackId);
        if (cuePoints != null && !cuePoints.isEmpty()) {
            int cueCount = cuePoints.size();
            int[]  sizes   = new int[cueCount];
            long[] offsets = new long[cueCount];
            long[] durationsUs  = new long[cueCount];
            long[] timesUs = new long[cueCount];
            for (int i = 0; i < cuePoints.size(); i++) {
                CuePoint cuePoint = cuePoints.get(i);
                timesUs[i] = cuePoint.timeUs;
                offsets[i] = cuePoint.position;
            }
            // Each entry except the last takes the byte gap and time gap to the next cue; offsets
            // 1000 and 4000 give a size of 3000.
            for (int i = 0; i < cueCount - 1; i++) {
                sizes[i] = (int) (offsets[i + 1] - offsets[i]);
                durationsUs[i] = timesUs[i + 1] - timesUs[i];
            }
            int lastIndex = cueCount - 1;
            // Steps back past cues whose time is at or beyond the total duration, stopping at
            // index 0 so one cue always remains; times 0, 5s, 10s with a 10s duration leave
            // lastIndex at 1.
            while (lastIndex > 0 && timesUs[lastIndex] >= durationUs) {
                lastIndex--;
            }
            // This overwrites the entry computed by the loop above whenever cues were trimmed, so
            // the kept tail spans to the cluster end.
            sizes[lastIndex]   = (int) (lastClusterPosition + lastClusterTagsStart - offsets[lastIndex]);
            durationsUs[lastIndex] = durationUs - timesUs[lastIndex];
            // The arrays are copied shorter only when trailing cues were dropped.
            if (lastIndex < cueCount - 1) {
                Log.w("MatroskaExtractor",
                        "Discarding trailing cue points with timestamps greater than total duration.");
                int newLength  = lastIndex + 1;
                sizes   = Arrays.copyOf(sizes, newLength);
                offsets = Arrays.copyOf(offsets, newLength);
                durationsUs  = Arrays.copyOf(durationsUs, newLength);
                timesUs = Arrays.copyOf(timesUs, newLength);
            }
            index = new hf5(sizes, offsets, durationsUs, timesUs);
        }
        this.seekMap = index;
    }

    @Override public final long a() { return durationUs; }

    @Override public final boolean d() {
        // Rereads the list rather than checking seekMap, but uses the same non-empty test that
        // decides whether seekMap was built.
        List<CuePoint> cues = cuesByTrack.get(trackId);
        return cues != null && !cues.isEmpty();
    }

    @Override public final dg5 h(long timeUs) {
        if (seekMap != null) return seekMap.h(timeUs);
        return new dg5(fg5.c, fg5.c);
    }
}
