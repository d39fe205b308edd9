// Stand-in for the ad SDK's listener of an app-open ad.
package unnamed;

public interface AppOpenListener {
    void notifyError(AdError error);
}
