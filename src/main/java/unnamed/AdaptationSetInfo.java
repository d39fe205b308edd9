/*
 * Pairs a track-type code with the representations that can replace one another; each offers its
 * segment index as a DataSource.
 */
package unnamed;

import java.util.List;

/** A set of interchangeable representations of one track type in a DASH period. */
public final class AdaptationSetInfo {
    /** A representation of the set, with the index of its segments (null when it has none). */
    public interface Representation {
        DataSource getSegmentIndex();
    }

    /** The track type, e.g. 2 for video. */
    public final int type;
    /**
     * Kept as passed, not copied.
     */
    public final List<Representation> representations;

    public AdaptationSetInfo(int type, List<Representation> representations) {
        this.type = type;
        this.representations = representations;
    }
}
