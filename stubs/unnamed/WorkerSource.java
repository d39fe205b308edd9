// Stand-in for the ad SDK's source of context tasks run on their own thread.
package unnamed;

public interface WorkerSource {
}
