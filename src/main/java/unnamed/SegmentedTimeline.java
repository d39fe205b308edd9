/*
 * Presents a segment manifest as a timeline with exactly one window, whose periods are the
 * manifest's periods. Period uids are Integers offset by periodCountOffset, so getIndexOfPeriod
 * subtracts that offset and getUidOfPeriod adds it back. getPeriod places each period relative to
 * the first period's start, shifted by offsetInFirstPeriodUs. getWindow marks the window live only
 * for a dynamic manifest with offsetUs set and durationUs unset. In that case it also moves the
 * default position forward by the requested projection and snaps it to a segment start in the
 * video adaptation set.
 */
package unnamed;

import java.util.List;

/** A chunked-stream timeline — maps segment durations into timeline space. */
public  final class SegmentedTimeline extends Timestamp {

    public final long windowStartTimeMs;
    public final long windowDurationUs;
    public final long windowDefaultPositionUs;
    public final long offsetInFirstPeriodUs;
    public final long windowEndPositionUs;
    public final long liveEdgeOffsetUs;
    public final int periodCountOffset;
    public final SegmentManifest manifest;
    public final MediaItemBuilder mediaItem;
    public final AdPlaybackHolder liveConfiguration;

    public SegmentedTimeline(
            long windowStartTimeMs,
            long windowDurationUs,
            long windowDefaultPositionUs,
            int periodCountOffset,
            long offsetInFirstPeriodUs,
            long windowEndPositionUs,
            long liveEdgeOffsetUs,
            SegmentManifest manifest,
            MediaItemBuilder mediaItem,
            AdPlaybackHolder liveConfiguration) {
        // A live configuration is required when the manifest is dynamic and forbidden when it is
        // static.
        Checks.checkState(manifest.isDynamic == (liveConfiguration != null));
        this.windowStartTimeMs = windowStartTimeMs;
        this.windowDurationUs = windowDurationUs;
        this.windowDefaultPositionUs = windowDefaultPositionUs;
        this.periodCountOffset = periodCountOffset;
        this.offsetInFirstPeriodUs = offsetInFirstPeriodUs;
        this.windowEndPositionUs = windowEndPositionUs;
        this.liveEdgeOffsetUs = liveEdgeOffsetUs;
        this.manifest = manifest;
        this.mediaItem = mediaItem;
        this.liveConfiguration = liveConfiguration;
    }

    @Override
    public int getIndexOfPeriod(Object obj) {
        // Uids are boxed Integers, so any other kind of object belongs to no period here.
        if (!(obj instanceof Integer)) {
            return -1;
        }
        // For example, with an offset of 5 and 3 periods, uid 6 maps to index 1, while uid 4 or
        // uid 8 maps to -1.
        int i = (Integer) obj - periodCountOffset;
        return (i < 0 || i >= getPeriodCount()) ? -1 : i;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        Checks.checkElementIndex(periodIndex, getPeriodCount());
        String id;
        Integer uid;
        SegmentManifest manifest = this.manifest;
        // Id and uid are filled in only when setIds is true; otherwise both are null.
        if (setIds) {
            id = manifest.period(periodIndex).id;
            uid = periodCountOffset + periodIndex;
        } else {
            id = null;
            uid = null;
        }
        long duration = manifest.periodDurationUs(periodIndex);
        // Each start time is taken relative to the first period's start, converted through
        // ArrayUtil.convert, and then reduced by offsetInFirstPeriodUs.
        long positionInWindow = ArrayUtil.convert(manifest.period(periodIndex).startUs - manifest.period(0).startUs) - offsetInFirstPeriodUs;
        period.set(id, uid, 0, duration, positionInWindow, false);
        return period;
    }

    /** One window spans the whole manifest. */
    @Override
    public int getWindowCount() {
        return 1;
    }

    @Override
    public int getPeriodCount() {
        return manifest.periods.size();
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        Checks.checkElementIndex(periodIndex, getPeriodCount());
        return periodCountOffset + periodIndex;
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        Checks.checkElementIndex(windowIndex, 1);
        SegmentManifest manifest = this.manifest;
        // The search starts from liveEdgeOffsetUs, and only the value computed from it goes into
        // the window's default position slot.
        long defaultPositionUs = liveEdgeOffsetUs;
        adjustPosition:
        if (manifest.isDynamic && manifest.offsetUs != -9223372036854775807L && manifest.durationUs == -9223372036854775807L) {
            // A positive projection moves the position forward; if that goes past
            // windowEndPositionUs, the position becomes the marker and the segment snap is
            // skipped.
            if (defaultPositionProjectionUs > 0) {
                defaultPositionUs += defaultPositionProjectionUs;
                if (defaultPositionUs > windowEndPositionUs) {
                    defaultPositionUs = -9223372036854775807L;
                    break adjustPosition;
                }
            }
            // The loop finds the period that holds the position. With period durations of 10 s and
            // 20 s and a position of 15 s, it stops at period 1 with 5 s left; the last period
            // takes any position beyond its end.
            long segNum = offsetInFirstPeriodUs + defaultPositionUs;
            int nPeriod = 0;
            long periodDurationUs = manifest.periodDurationUs(0);
            while (nPeriod < manifest.periods.size() - 1 && segNum >= periodDurationUs) {
                segNum -= periodDurationUs;
                nPeriod++;
                periodDurationUs = manifest.periodDurationUs(nPeriod);
            }
            ManifestPeriod period = manifest.period(nPeriod);
            List<AdaptationSetInfo> adaptationSetInfos = period.adaptationSets;
            // Only the first adaptation set of type 2 is used, and within it the segment index of
            // its first representation.
            int adaptationSetType = 2; // video
            int adaptationSetIndex = -1;
            for (int adaptationSetCount = adaptationSetInfos.size(), i = 0; i < adaptationSetCount; i++) {
                if (adaptationSetInfos.get(i).type == adaptationSetType) {
                    adaptationSetIndex = i;
                    break;
                }
            }
            if (adaptationSetIndex != -1) {
                DataSource segmentIndex = adaptationSetInfos.get(adaptationSetIndex).representations.get(0).getSegmentIndex();
                // With no segment index, or one that reports zero steps for this period, the
                // position stays as it is.
                if (segmentIndex != null && segmentIndex.getStepCount(periodDurationUs) != 0) {
                    long segmentNum = segmentIndex.skipInterval(segNum, periodDurationUs);
                    long segmentStartUs = segmentIndex.getOffset(segmentNum);
                    // The position shifts by the gap between the segment's start and the in-period
                    // position; a segment starting at 4 s with 5 s into the period moves it back
                    // by 1 s.
                    defaultPositionUs += segmentStartUs - segNum;
                }
            }
        }
        Object windowTag = Window.PLACEHOLDER;
        // The same condition that allowed the position adjustment decides whether the window is
        // live.
        boolean live = manifest.isDynamic && manifest.offsetUs != -9223372036854775807L && manifest.durationUs == -9223372036854775807L;
        int lastPeriodIndex = getPeriodCount() - 1;
        // The window gets both windowDefaultPositionUs and the computed defaultPositionUs, and it
        // covers periods 0 through the last index.
        window.set(windowTag, mediaItem, manifest, windowStartTimeMs, windowDurationUs, windowDefaultPositionUs, true, live, liveConfiguration, defaultPositionUs, windowEndPositionUs, 0, lastPeriodIndex, offsetInFirstPeriodUs);
        return window;
    }
}
