/*
 * Records one immutable snapshot of where playback stands, with every value copied as given.
 * positionMs is the playback position and contentPositionMs the content position; the two can
 * differ while an ad plays. The two uids and their indexes identify the media item and the period.
 */
package unnamed;

/** Where the player stands: item and period, positions, and the ad being played (-1 for none). */
public final class PlayerPosition {
    public final Object windowUid;
    public final int mediaItemIndex;
    public final MediaItemBuilder mediaItem;
    public final Object periodUid;
    public final int periodIndex;
    public final long positionMs;
    public final long contentPositionMs;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;

    public PlayerPosition(Object windowUid, int mediaItemIndex, MediaItemBuilder mediaItem, Object periodUid, int periodIndex,
            long positionMs, long contentPositionMs, int adGroupIndex, int adIndexInAdGroup) {
        this.windowUid = windowUid;
        this.mediaItemIndex = mediaItemIndex;
        this.mediaItem = mediaItem;
        this.periodUid = periodUid;
        this.periodIndex = periodIndex;
        this.positionMs = positionMs;
        this.contentPositionMs = contentPositionMs;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
    }
}
