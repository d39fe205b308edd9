// Stand-in for the ad SDK's proxy of the remote rewarded ad creator.
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public final class RewardedAdCreatorProxy extends BinderProxyBase {
    public RewardedAdCreatorProxy(IBinder remote, String descriptor, byte kind) {
        super(remote, descriptor, kind);
    }

    public IBinder newRewardedAd(SessionTarget context, String adUnitId, AdRequestInfo request) throws RemoteException {
        throw new RemoteException("Rewarded ads are not available");
    }
}
