/*
 * Adds nothing of its own; construction goes through SessionCompat28 to SessionCompat.
 */
package unnamed;

import android.content.Context;

/** The compat session on API 29 and later. */
public final class SessionCompat29 extends SessionCompat28 {
    public SessionCompat29(Context context) {
        super(context);
    }
}
