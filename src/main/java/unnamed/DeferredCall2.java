/*
 * Holds a target, an int and a long for one deferred call. It implements four callback interfaces,
 * and each method casts target to the type it needs, so only the method matching the constructor
 * that built the object can succeed. accept writes an encoded cue sample, invoke forwards to a
 * playback listener, execute seeks a player, and compute resolves a request at an item index and
 * position.
 */
package unnamed;

public final class DeferredCall2 implements ListenerEvent, PlayerCommand, SessionCommand, Consumer2 {

    public final Object target;
    public final int flags;
    public final long timestamp;

    public DeferredCall2(SubtitleSampleWriter writer, long j, int i) {
        this.target = writer;
        this.timestamp = j;
        this.flags = i;
    }

    /**
     * The fourth argument, j2, is not stored.
     */
    public DeferredCall2(ValueRecord record, int i, long j, long j2) {
        this.target = record;
        this.flags = i;
        this.timestamp = j;
    }

    public DeferredCall2(int i, long j, Object obj) {
        this.target = obj;
        this.flags = i;
        this.timestamp = j;
    }

    @Override
    public final void accept(Object obj) {

        SubtitleSampleWriter writer = (SubtitleSampleWriter) this.target;
        TimeRange trackGroup = (TimeRange) obj;
        writer.format.getClass();
        vz1 immutableList = trackGroup.tracks;
        long j2;
        // The cue group is encoded once. The scratch buffer is reset over these bytes, and a fresh
        // wrapper of the same bytes is written as sample data.
        byte[] q = CueCodec.encode(trackGroup.durationMs, immutableList);
        ByteArrayReader parsableByteArray = writer.scratch;
        parsableByteArray.reset(q.length, q);
        writer.output.sampleData(new androidx.media3.common.util.ParsableByteArray(q), q.length, 0);
        long j = trackGroup.startTimeMs;
        TrackFormat format = writer.format;
        j2 = this.timestamp;
        // With the sentinel start time, the stored timestamp is used as-is and the format's
        // subsample offset must be Long.MAX_VALUE. Example with start 2000: if the offset is
        // Long.MAX_VALUE, the time is timestamp + 2000; if the offset is 500, the time is 2500 and
        // the stored timestamp is ignored.
        if (j == -9223372036854775807L) {
            Checks.checkState(format.subsampleOffsetUs == Long.MAX_VALUE);
        } else if (format.subsampleOffsetUs == Long.MAX_VALUE) {
            j2 += j;
        } else {
            j2 = j + format.subsampleOffsetUs;
        }
        // Bit 0 is always set on top of the stored flags. The size is the encoded length, at
        // offset 0.
        writer.output.sampleMetadata(
                j2,
                this.flags | 1,
                q.length,
                0,
                null
        );
    }

    @Override
    public final void invoke(Object obj) {

        ((PlaybackListener3) obj).handle((ValueRecord) this.target, this.flags, this.timestamp);
    }

    @Override
    public final void execute(ThreadCheckedPlayer threadCheckedPlayer, RtspRequest request) {

        SessionCallbackHolder rtspServer = (SessionCallbackHolder) this.target;
        // The server maps the stored int to an item index, and the player seeks there at the
        // stored timestamp.
        threadCheckedPlayer.seekToItem(this.timestamp, rtspServer.mapIndex(request, threadCheckedPlayer, this.flags));
    }

    @Override
    public final Object compute(ExecutorTask executorTask, RtspRequest request, int i) {

        ItemList rtspClientTiming = (ItemList) this.target;
        int i2 = this.flags;
        long j2 = this.timestamp;
        // A stored -1 means "where the player is now": the current item index and position replace
        // the stored values.
        if (i2 == -1) {
            i2 = executorTask.player.getCurrentMediaItemIndex();
            j2 = executorTask.player.getCurrentPosition();
        }
        return executorTask.resolve(request, rtspClientTiming, i2, j2);
    }
}
