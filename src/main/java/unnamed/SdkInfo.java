/*
 * sdkInt reads Build.VERSION.SDK_INT once, when the class loads; each instance carries only its
 * kind byte.
 */
package unnamed;

import android.os.Build;

/** The device's API level; an instance tags the client info of a report with its kind. */
public final class SdkInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    public final byte kind;

    public SdkInfo(byte kind) {
        this.kind = kind;
    }
}
