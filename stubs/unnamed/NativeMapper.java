// Stand-in for the ad SDK's remote interface of a unified native ad mapper.
package unnamed;

import android.os.IInterface;

public interface NativeMapper extends IInterface {
}
