/*
 * Reports battery saver state by asking the given PowerManager directly.
 */
package unnamed;

import android.os.PowerManager;

public final class PowerSaveUtils {
    public static boolean isPowerSaveMode(PowerManager powerManager) {
        return powerManager.isPowerSaveMode();
    }
}
