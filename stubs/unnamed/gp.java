// Stand-in for the ad SDK's banner view: it stays empty, no ad is requested.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class gp extends FrameLayout {
    public String adUnitId;
    public d6 adSize;

    public gp(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(d6 adSize) {
        this.adSize = adSize;
    }

    /** Would load an ad; nothing is loaded here. */
    public void a(AdListenerImpl listener) {
    }
}
