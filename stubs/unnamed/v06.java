// Stand-in for the ad SDK's flag registry: the flags the app reads and the call that loads their served values.
package unnamed;

import android.content.Context;

public final class v06 {
    public static final o06 oc = new o06("oc", Boolean.FALSE);
    public static final o06 Ua = new o06("Ua", "");
    public static final o06 Va = new o06("Va", "");

    /** Loads the served flag values; there is no flag server here, so every flag keeps its default. */
    public static void a(Context context) {
    }
}
