// Stand-in for the ad SDK's remote creator of its offline utilities.
package unnamed;

import android.os.IInterface;

public interface OfflineUtilsCreator extends IInterface {
}
