/*
 * Holds two constants set once at class load: the device's SDK level and a fixed code name.
 */
package unnamed;

import android.os.Build;

public abstract class BuildInfo {
    public static final String CODE_NAME;
    public static final int sdkVersion;

    static {
        sdkVersion = Build.VERSION.SDK_INT;
        CODE_NAME = "Scytale";
    }
}
