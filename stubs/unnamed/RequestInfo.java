// Stand-in for the ad SDK's description of the request a signal is collected for.
package unnamed;

public interface RequestInfo {
    String requestId();
}
