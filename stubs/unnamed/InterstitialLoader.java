// Stand-in for the ad SDK's interstitial loader: no ad ever loads, so loadedAd stays null.
package unnamed;

import android.content.Context;

public final class InterstitialLoader {
    public static InterstitialHolder loadedAd;
    public final Context context;

    public InterstitialLoader(Context context) {
        this.context = context;
    }

    public static void load(Context context, String adUnitId, ServiceHolder request, Object listener) {
    }

    public static void loadInterstitial(Context context, String adUnitId, ServiceHolder request, Object listener) {
    }

    public void release() {
    }
}
