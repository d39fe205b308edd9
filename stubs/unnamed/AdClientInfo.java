// Stand-in for the ad SDK's client information (the app context it serves).
package unnamed;

import android.content.Context;

public final class AdClientInfo {
    public Context context;

    public void attach(Context context) {
        this.context = context;
    }
}
