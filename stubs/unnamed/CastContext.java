// Stand-in for the Cast SDK's CastContext: one shared instance whose session manager never finds a Cast device.
package unnamed;

import android.content.Context;

public final class CastContext {
    public static CastContext instance;
    public final CastSessionManager sessionManager = new CastSessionManager();

    /**
     * Reads no options provider, unlike the Cast SDK.
     */
    public static synchronized CastContext getSharedInstance(Context context) {
        if (instance == null) instance = new CastContext();
        return instance;
    }
}
