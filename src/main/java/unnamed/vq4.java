/*
 * Bundles one track group with its formats, support levels and selection flags, all indexed by
 * track position 0 to a-1.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

/** One group of the player's current tracks: length a, group b, per-track support c and selection e. */
public final class vq4 {
    public final int a;
    public final TrackGroup b;
    public final int[] c;
    public final Format[] d;
    public final boolean[] e;

    public vq4(TrackGroup b, Format[] d, int[] c, boolean[] e) {
        // a copies b.length, and a(i) and b(i) index the arrays directly, so an index at or past
        // an array's length throws.
        this.a = b.length;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    public Format a(int i) {
        return d[i];
    }

    /** Whether the renderer handles track i (format support 4, handled). */
    public boolean b(int i) {
        // Compares against the single support level 4, so any other level counts as not handled.
        return c[i] == 4;
    }
}
