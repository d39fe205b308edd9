package unnamed;

/** Maps a stream's timestamps onto the player's timeline. */
public interface TimeAdjuster {
}
