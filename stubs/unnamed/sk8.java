// Stand-in for the Google Mobile Ads SDK's embedded player, reached through its playback thread's handler.
package unnamed;

import android.os.Handler;

public final class sk8 {
    public Internal C;

    public static final class Internal {
        public Handler a;
    }
}
