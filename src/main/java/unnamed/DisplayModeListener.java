package unnamed;

/** Told when the display mode a player asked for is in place. */
public interface DisplayModeListener {
}
