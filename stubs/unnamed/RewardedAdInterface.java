// Stand-in for the ad SDK's remote rewarded ad.
package unnamed;

import android.os.IInterface;

public interface RewardedAdInterface extends IInterface {
}
