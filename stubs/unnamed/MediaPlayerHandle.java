// Stand-in for the player as analytics listeners see it.
package unnamed;

public interface MediaPlayerHandle {
}
