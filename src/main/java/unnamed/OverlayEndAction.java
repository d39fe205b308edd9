package unnamed;

/** What runs once the player's lock overlay has faded out. */
public interface OverlayEndAction extends Runnable {
}
