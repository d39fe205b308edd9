/*
 * Wraps a period's TrackGroup array with indexed access; equality and hash follow the groups,
 * compared in order with TrackGroup.equals.
 */
package unnamed;

import java.util.Arrays;

/** The track groups of a period, in order. */
public final class TrackGroupArray {
    public final int length;
    public final TrackGroup[] groups;

    public TrackGroupArray(TrackGroup... groups) {
        // The array is stored as passed, and length keeps its size at construction.
        this.groups = groups;
        this.length = groups.length;
    }

    public TrackGroup get(int index) {
        return groups[index];
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TrackGroupArray && Arrays.equals(groups, ((TrackGroupArray) o).groups);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(groups);
    }
}
