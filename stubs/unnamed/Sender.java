// Stand-in for the media source event listener of the player's internals, told of one load event.
package unnamed;

public interface Sender {
    void send(int windowIndex, MediaSourceId id, ResponseCallback loadInfo, FailureHandler mediaData, int retryCount);
}
