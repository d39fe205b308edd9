// Stand-in for the ad SDK's holder of an ad's open-measurement session.
package unnamed;

public final class AdSessionHolder {
    public BoundSession session;
    public Object source;
}
