// Stand-in for the Google Mobile Ads SDK's IAppOpenAdLoadCallback binder interface.
package unnamed;

import android.os.IInterface;

public interface AppOpenLoadListener extends IInterface {
    void onAppOpenAdLoaded(AppOpenAdHandle ad);

    void onAppOpenAdFailed(LoadFailureInfo failure);
}
