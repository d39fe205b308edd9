/*
 * Pairs a media3 TrackGroup with chosen track indices; getType reads the group's type, which the
 * params builder uses to keep one override per type.
 */
package unnamed;

import androidx.media3.common.TrackGroup;

import java.util.Collections;
import java.util.List;

/** Forces the tracks at trackIndices of one track group, in place of automatic selection. */
public final class TrackOverride {
    public final TrackGroup group;
    public final List<Integer> trackIndices;

    public TrackOverride(TrackGroup group, List<Integer> trackIndices) {
        this.group = group;
        // unmodifiableList is a view, so later changes to the caller's list still show through.
        this.trackIndices = Collections.unmodifiableList(trackIndices);
    }

    public TrackOverride(TrackGroup group, int trackIndex) {
        this(group, Collections.singletonList(trackIndex));
    }

    public int getType() {
        return group.type;
    }
}
