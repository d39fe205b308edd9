package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public abstract class NetworkUtilsKt {

  /** Returns the capabilities of the given network. */
  public static final NetworkCapabilities getCapabilities(ConnectivityManager manager, Network network) {
      return manager.getNetworkCapabilities(network);
  }

  /** Returns whether the capabilities include the given capability. */
  public static final boolean hasCapability(NetworkCapabilities capabilities, int capability) {
      return capabilities.hasCapability(capability);
  }

  /** Unregisters the given network callback. */
  public static final void unregisterCallback(ConnectivityManager manager,
                                              ConnectivityManager.NetworkCallback callback) {
      manager.unregisterNetworkCallback(callback);
  }
}
