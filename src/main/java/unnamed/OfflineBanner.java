/*
 * Network callback that keeps a banner's visibility in step with connectivity. start sets the
 * banner at once and registers for default-network events; each event posts this Runnable to the
 * banner's thread, and stop unregisters. registered stops a second registration and a second
 * unregistration.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.view.View;

import androidx.nemosofts.utils.NetworkUtils;

/** Shows a home screen's "no internet" banner while the device is offline, between start and stop. */
public final class OfflineBanner extends ConnectivityManager.NetworkCallback implements Runnable {
    public final Context context;
    public final View banner;
    public boolean registered;

    public OfflineBanner(Context context, View banner) {
        // The application context is kept, so the callback holds no activity while it is
        // registered.
        this.context = context.getApplicationContext();
        this.banner = banner;
    }

    public final void start() {
        // The banner is set before registering, so it is right even if no event ever arrives.
        run();
        if (registered) return;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without the service nothing is registered, and registered stays false.
        if (cm == null) return;
        cm.registerDefaultNetworkCallback(this);
        registered = true;
    }

    public final void stop() {
        if (!registered) return;
        registered = false;
        ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(this);
    }

    @Override
    public final void onAvailable(Network network) {
        // Network callbacks arrive off the main thread; posting moves the visibility change onto
        // the banner's thread.
        banner.post(this);
    }

    @Override
    public final void onLost(Network network) {
        banner.post(this);
    }

    /** Matches the banner to the current connection; runs on the main thread. */
    @Override
    public final void run() {
        // Connected hides the banner and offline shows it.
        if (banner != null) banner.setVisibility(NetworkUtils.isConnected(context) ? View.GONE : View.VISIBLE);
    }
}
