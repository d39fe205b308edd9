/*
 * Provides one lazily created registry; the synchronized getter makes concurrent first calls share
 * a single instance.
 */
package unnamed;

/** The process-wide registry of channel load-balancing policies. */
public final class PolicyRegistry {
    private static PolicyRegistry instance;

    public static synchronized PolicyRegistry getInstance() {
        if (instance == null) instance = new PolicyRegistry();
        return instance;
    }
}
