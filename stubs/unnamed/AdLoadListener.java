// Stand-in for the ad SDK's ad-load callback; no ad ever loads here.
package unnamed;

public class AdLoadListener {
    public void onAdFailedToLoad(Throwable error) {
    }
}
