// Stand-in for the consent SDK's emulator check.
package unnamed;

import android.os.Build;

public final class DeviceChecks {

    /** True on an emulator, where the SDK turns on its debug mode. */
    public static boolean D() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for");
    }
}
