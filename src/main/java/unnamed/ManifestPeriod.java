/*
 * Immutable period record holding an id, a start time and the list of the period's adaptation
 * sets.
 */
package unnamed;

import java.util.List;

/** A period of a DASH manifest: its id, its start in ms from the presentation's start, and its adaptation sets. */
public final class ManifestPeriod {
    public final String id;
    public final long startUs;
    public final List<AdaptationSetInfo> adaptationSets;

    public ManifestPeriod(String id, long startMs, List<AdaptationSetInfo> adaptationSets) {
        this.id = id;
        this.startUs = startMs;
        this.adaptationSets = adaptationSets;
    }
}
