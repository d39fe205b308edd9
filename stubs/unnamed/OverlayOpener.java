// Stand-in for the ad SDK's overlay opener.
package unnamed;

import android.content.Context;

public interface OverlayOpener {
    void launchOverlay(boolean z, Context context, OverlayCallback callback);
}
