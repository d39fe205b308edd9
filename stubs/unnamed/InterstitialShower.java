// Stand-in for the ad SDK's mediation interstitial show call.
package unnamed;

import android.content.Context;

public interface InterstitialShower {
    void showInterstitial(boolean immersive, Context context, ShowListener listener) throws AdShowException;
}
