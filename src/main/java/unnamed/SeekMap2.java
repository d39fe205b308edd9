/*
 * Pairs a list of cues with the presentation time in microseconds at which they apply; both are
 * kept exactly as passed.
 */
package unnamed;

import java.util.List;

/** The cues shown at one time, with that time in microseconds. */
public final class SeekMap2 {
    public final List cues;
    public final long presentationTimeUs;

    public SeekMap2(List cues, long presentationTimeUs) {
        this.cues = cues;
        this.presentationTimeUs = presentationTimeUs;
    }
}
