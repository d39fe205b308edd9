// Stand-in for media3's DashManifest as the copied DASH manifest callback reads it; playback uses the real media3 classes.
package unnamed;

import android.net.Uri;

import java.util.List;

public final class kf0 {
    /** The periods, in order. */
    public final List<Period> m;
    /** Whether the manifest is dynamic (live). */
    public final boolean d;
    /** Publish time in ms, or -9223372036854775807 when unknown. */
    public final long h;
    /** The location to reload from, or null. */
    public final Uri k;
    /** The UTC timing element, or null. */
    public final jx4 i;

    public kf0(List<Period> m, boolean d, long h, Uri k, jx4 i) {
        this.m = m;
        this.d = d;
        this.h = h;
        this.k = k;
        this.i = i;
    }

    public final Period b(int index) {
        return m.get(index);
    }

    public static final class Period {
        /** Start time in ms. */
        public final long b;

        public Period(long b) {
            this.b = b;
        }
    }
}
