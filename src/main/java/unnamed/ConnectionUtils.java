/*
 * Static helpers: isOnline asks ConnectivityManager for the capabilities of the active network,
 * and every log method writes under the same tag "Ads" at error, warning or debug level.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.util.Log;

/** Network check and the SDK-side log lines. */
public final class ConnectionUtils {

    /** True when the device has a network that reaches the internet. */
    public static boolean isOnline(AppSession session, SettingsSession prefs) {
        ConnectivityManager cm = (ConnectivityManager) session.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        // A missing service or null capabilities count as offline; the test is whether the network
        // has the internet capability, not whether it was validated.
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static void logError(String message) {
        Log.e("Ads", message);
    }

    public static void logWarning(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    /**
     * Logs at error level with the throwable's stack trace.
     */
    public static void X(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    /**
     * Logs at debug level, without a throwable.
     */
    public static void G(String message) {
        Log.d("Ads", message);
    }

    /** A fresh token for a device call. */
    public static ParcelableToken F() {
        return new ParcelableToken();
    }
}
