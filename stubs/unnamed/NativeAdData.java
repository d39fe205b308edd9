// Stand-in for the Google Mobile Ads SDK's wrapped-object interface passed across its binder.
package unnamed;

import android.os.IInterface;

public interface NativeAdData extends IInterface {
}
