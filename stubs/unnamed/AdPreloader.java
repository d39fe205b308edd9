// Stand-in for the Google Mobile Ads SDK's IAdPreloader binder interface.
package unnamed;

import android.os.IInterface;

public interface AdPreloader extends IInterface {
    void setPreloadCount(int count);

    void preloadAd(AdRequestParcel request);
}
