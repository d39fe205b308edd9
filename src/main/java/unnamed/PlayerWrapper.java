/*
 * Keeps one fixed Dialog2 reference for the tasks that need it.
 */
package unnamed;

/** Holds a player for tasks posted to its dispatcher. */
public final class PlayerWrapper {
    public final Dialog2 player;

    public PlayerWrapper(Dialog2 player) {
        this.player = player;
    }
}
