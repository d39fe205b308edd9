// Stand-in for the ad SDK's proxy of a remote rewarded ad.
package unnamed;

import android.os.IBinder;

public final class RewardedAdProxy extends BinderProxyBase implements RewardedAdInterface {
    public RewardedAdProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAd", (byte) 3);
    }
}
