// Stand-in for media3's DashMediaSource state that the copied manifest callback updates; playback uses the real media3 DashMediaSource.
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public final class tf0 {
    public final Events L = new Events();
    public final Policy H = new Policy();
    public final Handler Y = new Handler(Looper.getMainLooper());
    public final Object O = new Object();
    public Runnable Q;
    public kf0 b0;
    public Uri Z;
    public IOException X;
    public boolean c0 = true;
    public int g0;
    public int i0;
    public long d0;
    public long e0;
    public long f0 = -9223372036854775807L;
    public long h0 = -9223372036854775807L;

    /** A manifest load was released or cancelled. */
    public final void A(ud3 loadable, long elapsedMs, long durationMs) {
    }

    /** Clock sync failed: the manifest is used with the device clock. */
    public final void B(IOException error) {
        C(true);
    }

    /** Applies the current manifest. */
    public final void C(boolean scheduleRefresh) {
    }

    /** Fetches the server time for timing with the given parser. */
    public final void D(jx4 timing, Object parser) {
    }

    /** Syncs the clock from the device's NTP time. */
    public final void z() {
        // This only reapplies the manifest, whereas media3 first fetches an SNTP time offset and
        // stores it before doing so.
        C(true);
    }

    /** Where load events go. */
    public static final class Events {
        /**
         * These are empty, so no listener ever hears of a manifest load, unlike media3's event
         * dispatcher.
         */
        public final void N(vd2 info, int dataType, int trackType, Object format, int selectionReason, Object selectionData, long startUs, long endUs, int retryCount) {
        }

        public final void M(vd2 info, int dataType, IOException error, boolean wasCanceled) {
        }

        public final void J(vd2 info, int dataType) {
        }
    }

    /** How many errors a manifest load may have. */
    public static final class Policy {
        public final int D(int dataType) {
            // This gives 3 for every data type, whereas media3's default policy gives 6 for
            // progressive live media, which a manifest never is.
            return 3;
        }
    }
}
