// Stand-in for the ad SDK's wrapper of a context passed to remote code.
package unnamed;

import android.content.Context;

public final class SessionTarget {
    public final Context context;

    public SessionTarget(Context context) {
        this.context = context;
    }
}
