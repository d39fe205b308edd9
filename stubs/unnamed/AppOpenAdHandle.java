// Stand-in for the Google Mobile Ads SDK's IAppOpenAd binder interface.
package unnamed;

import android.os.IInterface;

public interface AppOpenAdHandle extends IInterface {
}
