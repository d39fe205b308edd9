/*
 * Both lookups read the same map and return null for an unknown who; the map is a plain HashMap
 * with no locking.
 */
package unnamed;

import java.util.HashMap;

/** The active fragments of a host, by their who key. */
public final class FragmentRegistry {
    public final HashMap<String, ManagedFragment> active = new HashMap<>();

    public final ManagedFragment findActiveFragment(String who) {
        return active.get(who);
    }

    public final ManagedFragment findByWho(String who) {
        return active.get(who);
    }
}
