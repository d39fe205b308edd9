// Stand-in for the ad SDK's listeners of a loaded ad.
package unnamed;

public final class AdListenerSet {
    public AppOpenListener appOpenListener;
    public AdEventListener primaryListener;
    public Object secondaryListener;

    /** Tells the listeners no ad was available; there are none to tell here. */
    public void notifyNoFill() {
    }
}
