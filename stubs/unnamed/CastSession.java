// Stand-in for a Cast SDK session; no Cast device is ever connected here.
package unnamed;

public abstract class CastSession {
    /**
     * Always false, unlike the Cast SDK.
     */
    public boolean isConnected() {
        return false;
    }
}
