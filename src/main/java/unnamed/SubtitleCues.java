/*
 * Pairs a raw cue list, stored as given, with a presentation time in microseconds.
 */
package unnamed;

import java.util.List;

/** The subtitle cues showing at one presentation time. */
public final class SubtitleCues {
    public final List cues;
    public final long presentationTimeUs;

    public SubtitleCues(List cues, long presentationTimeUs) {
        this.cues = cues;
        this.presentationTimeUs = presentationTimeUs;
    }
}
