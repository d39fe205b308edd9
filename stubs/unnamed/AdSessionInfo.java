// Stand-in for the ad SDK's holder of the current ad session.
package unnamed;

public final class AdSessionInfo {
    public AdSession session;
}
