// Stand-in for Play services' build checks: test keys are not accepted.
package unnamed;

import android.content.Context;

public final class PlayServicesUtil {
    public static boolean allowsTestKeys(Context context) {
        return false;
    }
}
