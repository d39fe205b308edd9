/*
 * Binder interface with a single getter that returns NativeAdData.
 */
package unnamed;

import android.os.IInterface;

public interface ValueSource extends IInterface {

    public NativeAdData getNativeAdData();
}
