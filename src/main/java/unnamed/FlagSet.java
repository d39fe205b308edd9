/*
 * Wraps a SparseBooleanArray whose keys are the flags; keys come back in ascending order, so index
 * 0 is the smallest flag.
 */
package unnamed;

import android.util.SparseBooleanArray;

/** A set of int flags (event or track kinds). */
public final class FlagSet {
    public final SparseBooleanArray flags = new SparseBooleanArray();

    /** The flag at index in ascending order. */
    public int keyAt(int index) {
        return flags.keyAt(index);
    }
}
