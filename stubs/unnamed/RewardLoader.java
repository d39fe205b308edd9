// Stand-in for the ad SDK's rewarded-ad loader: no ad ever loads, so loadedAd stays null.
package unnamed;

import android.content.Context;

public final class RewardLoader {
    public static RewardAd loadedAd;
    public final Context context;

    public RewardLoader(Context context) {
        this.context = context;
    }

    public void release() {
    }
}
