// Stand-in for a loaded interstitial ad.
package unnamed;

import android.app.Activity;

public final class InterstitialHolder {
    public AdInterface ad;

    /**
     * Shows nothing, unlike the SDK's show, which displays the ad.
     */
    public void show(Activity activity) {
    }
}
