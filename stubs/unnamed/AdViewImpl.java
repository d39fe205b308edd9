// Stand-in for the ad SDK's concrete banner view.
package unnamed;

import android.content.Context;

public final class AdViewImpl extends gp {
    public AdViewImpl(Context context) {
        super(context);
    }
}
