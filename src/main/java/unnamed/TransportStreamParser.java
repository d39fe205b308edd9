/*
 * Holds one SparseArray mapping each PID to its SectionParser; it starts empty.
 */
package unnamed;

import android.util.SparseArray;

/** An MPEG-TS parser: the section reader of each PID it follows. */
public final class TransportStreamParser {
    public final SparseArray<SectionParser> readers = new SparseArray<>();
}
