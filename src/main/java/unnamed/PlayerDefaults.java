/*
 * Holds the player's starting state as a constant; the class is never instantiated.
 */
package unnamed;

/** The state a player starts in (1, idle). */
public final class PlayerDefaults {
    public static final int defaultState = 1;

    private PlayerDefaults() {
    }
}
