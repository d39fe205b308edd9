// Stand-in for the AdServices measurement API futures. The API is not on the device, so none is given.
package unnamed;

import android.content.Context;

public abstract class gl2 {
    public static gl2 b(Context context) {
        return null;
    }

    /** The measurement API status. */
    public abstract dc2 c();
}
