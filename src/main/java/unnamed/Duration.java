package unnamed;

import java.util.Objects;

/** Identifies a media period: its period uid, its ad position (-1 when it is content) and window sequence. */
public final class Duration {
    public final Object periodUid;
    public final int adGroupIndex;
    public final int adIndexInGroup;
    public final long windowSequenceNumber;

    public Duration(Object periodUid, int adGroupIndex, int adIndexInGroup, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInGroup = adIndexInGroup;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Duration)) return false;
        Duration d = (Duration) o;
        return periodUid.equals(d.periodUid) && adGroupIndex == d.adGroupIndex
                && adIndexInGroup == d.adIndexInGroup && windowSequenceNumber == d.windowSequenceNumber;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, adGroupIndex, adIndexInGroup, windowSequenceNumber);
    }
}
