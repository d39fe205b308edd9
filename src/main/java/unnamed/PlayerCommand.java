/*
 * Implementers receive the player and the request together in one call.
 */
package unnamed;

/** A session command run against the player for a request. */
public interface PlayerCommand {
    void execute(ThreadCheckedPlayer player, RtspRequest request);
}
