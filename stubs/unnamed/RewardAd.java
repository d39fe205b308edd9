// Stand-in for a loaded rewarded ad and its callback slot.
package unnamed;

import android.app.Activity;

public final class RewardAd {
    public final RewardAd callbacks = this;
    public RewardCallback callback;

    public void show(Activity activity, ActionDispatcher2 onEarned) {
    }
}
