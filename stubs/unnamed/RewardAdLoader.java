// Stand-in for the Google Mobile Ads SDK's RewardedAd.load: no ad network here, so nothing loads.
package unnamed;

import android.content.Context;

public final class RewardAdLoader {
    /**
     * The callback is never called, unlike RewardedAd.load, which reports a loaded ad or a
     * failure.
     */
    public static void load(Context context, String adUnitId, ServiceHolder request, AdLoadResultCallback listener) {
    }
}
