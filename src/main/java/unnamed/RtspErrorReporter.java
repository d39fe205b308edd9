/*
 * Logs one fixed error line under the RtspClient tag and carries no status detail.
 */
package unnamed;

import android.util.Log;

/** Reports an RTSP status this client cannot phrase. */
public final class RtspErrorReporter {
    private RtspErrorReporter() {
    }

    public static void report() {
        Log.e("RtspClient", "Unsupported RTSP status code");
    }
}
