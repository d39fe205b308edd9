/*
 * The map is created once per registry and changed directly, without locking.
 */
package unnamed;

import java.util.HashMap;

/** Subscribers by topic. */
public final class Registry {
    public final HashMap listeners = new HashMap();
}
