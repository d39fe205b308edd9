/*
 * Value object for one ad group whose arrays run in parallel, one entry per ad. Equality compares
 * every field element by element.
 */
package unnamed;

import java.util.Arrays;

/** One group of ads: its ad count (-1 while unknown) and each ad's state, media, duration, id and cue. */
public final class AdGroup {
    public final int count;
    public final int[] states;
    public final MediaItemBuilder[] mediaItems;
    public final long[] durations;
    public final String[] ids;
    public final AdCue[] cues;

    public AdGroup(int count, int[] states, MediaItemBuilder[] mediaItems, long[] durations, String[] ids, AdCue[] cues) {
        this.count = count;
        this.states = states;
        this.mediaItems = mediaItems;
        this.durations = durations;
        this.ids = ids;
        this.cues = cues;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AdGroup)) return false;
        AdGroup other = (AdGroup) obj;
        // Arrays.equals compares element by element, using each MediaItemBuilder's and AdCue's own
        // equals.
        return count == other.count && Arrays.equals(states, other.states) && Arrays.equals(mediaItems, other.mediaItems)
                && Arrays.equals(durations, other.durations) && Arrays.equals(ids, other.ids) && Arrays.equals(cues, other.cues);
    }

    @Override
    public final int hashCode() {
        // Only count, states and durations feed the hash; equals compares these too, so equal
        // groups always hash alike.
        return count * 31 + Arrays.hashCode(states) * 31 + Arrays.hashCode(durations);
    }
}
