/*
 * A mutable, reusable holder: set overwrites every field in one call and returns this, so one
 * instance can be refilled for each lookup instead of allocating a new Window.
 */
package unnamed;

/** One window of a timeline: what is played, where it sits in time, and which periods it spans. */
public final class Window {
    /** The uid of a timeline's only window. */
    public static final Object DEFAULT_UID = new Object();
    /**
     * PLACEHOLDER is the same object as DEFAULT_UID, so the two are equal by identity.
     */
    public static final Object PLACEHOLDER = DEFAULT_UID;

    /**
     * A fresh Window starts with the default uid and every other field zero, false or null until
     * set is called.
     */
    public Object uid = DEFAULT_UID;
    public MediaItemBuilder mediaItem;
    public Object manifest;
    /**
     * Times carry their unit in the name, Ms or Us, and the two must not be mixed.
     */
    public long presentationStartTimeMs;
    public long windowStartTimeMs;
    public long elapsedRealtimeEpochOffsetMs;
    public boolean isSeekable;
    public boolean isDynamic;
    public AdPlaybackHolder liveConfiguration;
    public long defaultPositionUs;
    public long durationUs;
    public int firstPeriodIndex;
    public int lastPeriodIndex;
    public long positionInFirstPeriodUs;

    public Window set(Object uid, MediaItemBuilder mediaItem, Object manifest, long presentationStartTimeMs,
                      long windowStartTimeMs, long elapsedRealtimeEpochOffsetMs, boolean isSeekable, boolean isDynamic,
                      AdPlaybackHolder liveConfiguration, long defaultPositionUs, long durationUs,
                      int firstPeriodIndex, int lastPeriodIndex, long positionInFirstPeriodUs) {
        this.uid = uid;
        this.mediaItem = mediaItem;
        this.manifest = manifest;
        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.liveConfiguration = liveConfiguration;
        this.defaultPositionUs = defaultPositionUs;
        this.durationUs = durationUs;
        this.firstPeriodIndex = firstPeriodIndex;
        this.lastPeriodIndex = lastPeriodIndex;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        // Returning this lets a caller fill and read a window in one expression.
        return this;
    }
}
