/*
 * Holds a progressively read period's seek state in public fields that other code reads and
 * writes. The listener is fixed at construction, and finishPreparation only sets prepared without
 * notifying anyone.
 */
package unnamed;

/** Seek state of a media period read progressively: its seek map, duration and preparation. */
public final class SeekController {

    /** Told when the seek map of a prepared period changes. */
    public interface Listener {
        /**
         * Receives the duration in microseconds, the current seek map and whether the source is
         * live.
         */
        void onSourceInfoRefreshed(long durationUs, SeekMap seekMap, boolean isLive);
    }

    public final Listener listener;
    /** When set, the extracted seek map is replaced by one that cannot seek. */
    public Object seekMapSource;
    public SeekMap seekMap;
    public long durationUs;
    public boolean isLive;
    public boolean durationUnset;
    public int state;
    public boolean prepared;

    public SeekController(Listener listener) {
        this.listener = listener;
    }

    public void finishPreparation() {
        prepared = true;
    }
}
