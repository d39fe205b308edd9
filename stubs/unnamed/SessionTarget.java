// Stand-in for the ad SDK's wrapper of a context passed to remote code.
package unnamed;

import android.content.Context;

public final class SessionTarget {
    public SessionTarget(Context context) {
    }
}
