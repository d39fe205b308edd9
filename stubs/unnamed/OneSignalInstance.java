// Stand-in for the OneSignal push SDK: no push service here, so init only keeps the app id.
package unnamed;

import android.content.Context;

public final class OneSignalInstance {
    public String appId;

    public void initWithContext(Context context, String appId) {
        this.appId = appId;
    }
}
