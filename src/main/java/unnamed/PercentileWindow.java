/*
 * Public state for a weighted sliding percentile, all kept by callers: the samples, the current
 * sort order with -1 meaning unsorted, the next sample index and the total weight.
 */
package unnamed;

import java.util.ArrayList;

/** Weighted samples of a sliding percentile (sortOrder -1 unsorted). */
public final class PercentileWindow {
    public final ArrayList<Object> samples = new ArrayList<>();
    public int sortOrder = -1;
    public int nextSampleIndex;
    public int totalWeight;
}
