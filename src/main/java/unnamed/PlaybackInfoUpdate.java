/*
 * Starts with only the playback info set; the acknowledgement and discontinuity fields begin at
 * zero and false and are filled in afterwards, since every field stays mutable.
 */
package unnamed;

/** A playback state from the playback thread with the operations it acknowledges and any discontinuity. */
public final class PlaybackInfoUpdate {
    public Object playbackInfo;
    public int operationAcks;
    public boolean positionDiscontinuity;
    public int discontinuityReason;

    public PlaybackInfoUpdate(Object playbackInfo) {
        this.playbackInfo = playbackInfo;
    }
}
