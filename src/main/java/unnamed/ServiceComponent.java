/*
 * Uses one player for both fields, so player and dialog always refer to the same Dialog2.
 */
package unnamed;

/** A player that draws on a shared video surface; dialog is the same player. */
public final class ServiceComponent {
    public final Dialog2 player, dialog;

    public ServiceComponent(Dialog2 player) {
        this.player = player;
        this.dialog = player;
    }
}
