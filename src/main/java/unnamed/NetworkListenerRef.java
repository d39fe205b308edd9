/*
 * Pairs a weakly held bandwidth listener with a monitor that reports the current network type from
 * ConnectivityManager's active network info.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;

/** A weakly held network type listener with the monitor it reads the type from. */
public final class NetworkListenerRef {
    public final WeakReference<BandwidthListener> listenerRef;
    public final Monitor networkMonitor;

    public NetworkListenerRef(BandwidthListener listener, Monitor monitor) {
        // The weak reference lets the listener be collected while this object lives, so its get
        // can return null afterwards.
        this.listenerRef = new WeakReference<>(listener);
        this.networkMonitor = monitor;
    }

    public static final class Monitor {
        public final Context context;

        public Monitor(Context context) {
            this.context = context;
        }

        /** 0 unknown, 1 offline, 2 wifi, 5 mobile (4G), 7 ethernet, 8 other. */
        @SuppressWarnings("deprecation")
        public int getNetworkType() {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            // A missing manager, no active network, or one not yet connected all report offline.
            if (info == null || !info.isConnected()) {
                return 1;
            }
            switch (info.getType()) {
                case ConnectivityManager.TYPE_WIFI: return 2;
                case ConnectivityManager.TYPE_MOBILE: return 5;
                case ConnectivityManager.TYPE_ETHERNET: return 7;
                // Any other connection type, such as Bluetooth or VPN, reports 8.
                default: return 8;
            }
        }
    }
}
