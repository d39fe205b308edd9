/*
 * Holds one static comparator that orders by startUs with Long.compare, which cannot overflow as
 * subtracting start times could.
 */
package unnamed;

import java.util.Comparator;

/** Cue orders: VERTICAL_ORDER stacks cues without a line by start time. */
public final class CueOrdering {
    public static final Comparator<TimedCue> VERTICAL_ORDER = (a, b) -> Long.compare(a.startUs, b.startUs);
}
