/*
 * Raw HashMap of sessions keyed by internal id; readers must cast the values.
 */
package unnamed;

import java.util.HashMap;

/** Playback sessions by internal id. */
public final class SessionPool {
    public final HashMap sessions = new HashMap();
}
