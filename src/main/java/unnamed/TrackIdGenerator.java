/*
 * Hands out sequential ids and keeps the latest as both an int and its string form, formatId.
 */
package unnamed;

/** Gives the tracks of a stream their ids: firstTrackId, then every increment-th number after it. */
public final class TrackIdGenerator {
    /**
     * A firstTrackId equal to this value would read as unset.
     */
    public static final int UNSET = Integer.MIN_VALUE;

    public final int firstTrackId;
    public final int increment;
    public int trackId = UNSET;
    public String formatId;

    public TrackIdGenerator(int firstTrackId, int increment) {
        this.firstTrackId = firstTrackId;
        this.increment = increment;
    }

    public final void generateNewId() {
        // Example: with first 1 and increment 256, three calls give 1, 257 and 513.
        trackId = trackId == UNSET ? firstTrackId : trackId + increment;
        formatId = String.valueOf(trackId);
    }

    public final void generateLegacyId() {
        generateNewId();
    }

    public final void checkInitialized() {
        // Throws until generateNewId has run once; the legacy variants only delegate.
        if (trackId == UNSET) throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
    }

    public final void checkLegacyInitialized() {
        checkInitialized();
    }
}
