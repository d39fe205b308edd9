// Stand-in for the media data of one load event (player internals).
package unnamed;

public interface FailureHandler {
}
