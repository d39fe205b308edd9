// Stand-in for the ad SDK's remote reward item.
package unnamed;

import android.os.IInterface;

public interface RewardItemApi extends IInterface {
    String getType();

    int getAmount();
}
