// Stand-in for the ad SDK source of signal timeouts.
package unnamed;

public interface TimeoutSource {
}
