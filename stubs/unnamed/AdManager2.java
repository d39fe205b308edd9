// Stand-in for the Google Mobile Ads SDK's remote ad-manager creator. No ad module is on the device,
// so no banner is created.
package unnamed;

import android.content.Context;

public final class AdManager2 {
    public final Object loadBanner(Context context, AdUnitConfig config, String adUnitId, AdExtras extras, int clientVersion) {
        return null;
    }
}
