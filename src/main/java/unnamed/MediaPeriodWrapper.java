/*
 * Stands in for a media period that is created later. createPeriod asks the MediaSourceHost for
 * the real period, and prepare may run before or after it. Whichever of the two runs second
 * prepares the real period, at the pending seek position or at startPositionUs if none is pending.
 * Playback calls are forwarded to the real period. Its callbacks are relayed to the stored
 * callback with this wrapper as the source, so the caller only ever deals with the wrapper.
 */
package unnamed;

public final class MediaPeriodWrapper implements MediaPeriod, MediaPeriodCallback {

    public final Allocator allocator;
    public final MediaSourceId mediaSourceId;
    public final long startPositionUs;
    /**
     * Position to use instead of startPositionUs. -9223372036854775807L marks that no position is
     * pending, and selectTracks resets the field to that value.
     */
    public long pendingSeekUs;
    public MediaPeriod mediaPeriod;

    /**
     * Must be set before createPeriod is called; otherwise the null check there throws
     * NullPointerException.
     */
    public MediaSourceHost mediaSourceHost;

    public MediaPeriodCallback callback;

    public MediaPeriodWrapper(MediaSourceId id, Allocator allocator, long startPositionUs) {

        this.mediaSourceId = id;
        this.allocator = allocator;
        this.startPositionUs = startPositionUs;
        this.pendingSeekUs = -9223372036854775807L;
    }

    public final void createPeriod(MediaSourceId id) {
        long positionUs = this.pendingSeekUs;
        if (positionUs == -9223372036854775807L) {
            positionUs = this.startPositionUs;
        }

        MediaSourceHost host = this.mediaSourceHost;
        host.getClass();
        MediaPeriod period = this.mediaPeriod = host.createPeriod(id, this.allocator, positionUs);
        // A non-null callback means prepare has already run, so the new period is prepared now;
        // otherwise prepare will do it later.
        if (this.callback != null) {
            period.prepare(this, positionUs);
        }

    }

    @Override
    public final boolean continueLoading(LoadParams params) {
        SequenceableLoader loader = this.mediaPeriod;
        boolean result;
        // Returns false instead of throwing while the period does not exist yet.
        if (loader != null && loader.continueLoading(params)) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Forwards to the real period with no null check; this and the other unguarded forwarding
     * methods need createPeriod to have run first.
     */
    @Override
    public final void c(long positionUs) {
        this.mediaPeriod.c(positionUs);
    }

    @Override
    public final void m(long positionUs) {
        SequenceableLoader loader = this.mediaPeriod;
        loader.m(positionUs);
    }

    @Override
    public final long getAdjustedSeekUs(long positionUs, SeekParameters seekParameters) {
        return this.mediaPeriod.getAdjustedSeekUs(positionUs, seekParameters);
    }

    @Override
    public final long f() {
        return this.mediaPeriod.f();
    }

    @Override
    public final long i() {
        SequenceableLoader loader = this.mediaPeriod;
        return loader.i();
    }

    @Override
    public final long j() {
        SequenceableLoader loader = this.mediaPeriod;
        return loader.j();
    }

    @Override
    public final TrackGroupArray getTrackGroups() {
        return this.mediaPeriod.getTrackGroups();
    }

    @Override
    public final boolean isLoading() {
        SequenceableLoader loader = this.mediaPeriod;
        boolean result;
        if (loader != null && loader.isLoading()) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final void maybeThrowPrepareError() {
        // Before the period exists, errors come from the host instead; with neither one set,
        // nothing is thrown.
        MediaPeriod period = this.mediaPeriod;
        if (period != null) {
            period.maybeThrowPrepareError();
        } else {
            MediaSourceHost host = this.mediaSourceHost;
            if (host != null) {
                host.maybeThrowSourceError();
            }
        }

    }

    @Override
    public final void onPrepared(MediaPeriod period) {
        this.callback.onPrepared(this);
    }

    @Override
    public final void onContinueLoadingRequested(SequenceableLoader loader) {
        this.callback.onContinueLoadingRequested(this);
    }

    @Override
    public final void prepare(MediaPeriodCallback callback, long positionUs) {
        // Stored first so that a later createPeriod can tell prepare has already run.
        this.callback = callback;
        MediaPeriod period = this.mediaPeriod;
        if (period != null) {
            long seekUs = this.pendingSeekUs;
            long preparePositionUs = seekUs;
            if (seekUs == -9223372036854775807L) {
                preparePositionUs = this.startPositionUs;
            }

            period.prepare(this, preparePositionUs);
        }

    }

    @Override
    public final long seekToUs(long positionUs) {
        return this.mediaPeriod.seekToUs(positionUs);
    }

    @Override
    public final long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream2[] streams, boolean[] streamResetFlags, long positionUs) {
        long seekUs = this.pendingSeekUs;
        long selectPositionUs = positionUs;
        // Example: with startPositionUs 0 and a pending position of 5000000, a call at 0 selects
        // at 5000000, while a call at any other position keeps that position.
        if (seekUs != -9223372036854775807L) {
            selectPositionUs = positionUs;
            if (positionUs == this.startPositionUs) {
                selectPositionUs = seekUs;
            }
        }

        // Cleared on every call, so the pending position applies to the first track selection
        // only.
        this.pendingSeekUs = -9223372036854775807L;
        return this.mediaPeriod.selectTracks(selections, mayRetainStreamFlags, streams, streamResetFlags, selectPositionUs);
    }
}
