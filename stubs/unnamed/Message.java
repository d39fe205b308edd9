// Stand-in for the ad SDK's logger.
package unnamed;

import android.os.RemoteException;
import android.util.Log;

public final class Message {
    public static void logError(String message, RemoteException error) {
        Log.e("Ads", message, error);
    }
}
