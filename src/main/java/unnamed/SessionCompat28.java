/*
 * Adds nothing to SessionCompat; it only passes the context up.
 */
package unnamed;

import android.content.Context;

/** The compat session on API 28. */
public class SessionCompat28 extends SessionCompat {
    public SessionCompat28(Context context) {
        super(context);
    }
}
