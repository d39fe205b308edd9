/*
 * Reports to the monitor on every display-info change, so each call replaces the monitor's
 * previous value.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

/** Kind 0: tells 5G non-standalone (type 10) from LTE (type 5) through the display info (API 31). */
public final class NetworkTypeCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkMonitor monitor;
    public final byte kind;

    public NetworkTypeCallback(NetworkMonitor monitor, byte kind) {
        this.monitor = monitor;
        this.kind = kind;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int override = info.getOverrideNetworkType();
        // Override values 3, 4 and 5 become network type 10; every other override value becomes 5.
        boolean fiveG = override == 3 || override == 4 || override == 5;
        monitor.updateNetworkType(fiveG ? 10 : 5);
    }
}
