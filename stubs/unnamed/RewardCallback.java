// Stand-in for the app's rewarded-ad callback.
package unnamed;

import lantevik.streambox.interfaces.RewardAdListener;

public final class RewardCallback {
    public final ApiClient client;
    public final RewardLoader loader;
    public final RewardAdListener listener;
    public final boolean fallback;

    public RewardCallback(ApiClient client, RewardLoader loader, RewardAdListener listener, boolean fallback) {
        this.client = client;
        this.loader = loader;
        this.listener = listener;
        this.fallback = fallback;
    }

}
