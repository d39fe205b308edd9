/*
 * Defines a callback that takes a thread-checked player and its RTSP request.
 */
package unnamed;

/** Receives a player together with the session request that carries it. */
public interface PlayerEvent {
    void acceptPlayback(ThreadCheckedPlayer player, RtspRequest request);
}
