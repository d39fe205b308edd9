package unnamed;

/** The YouTube player that runs in a web view. */
public interface WebPlayerHandle extends PlayerHandle {
}
