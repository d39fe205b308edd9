/*
 * Keeps no state; the constructor accepts a Context and stores nothing.
 */
package unnamed;

import android.content.Context;

/** Left behind by inlining: its callers read the APPLICATION_ID_sp_lantevik prefs themselves. */
public final class PrefsHelper {
    public PrefsHelper(Context context) {
    }
}
