/*
 * Argument checks and installer lookup: t rejects negative values by name, and m maps the
 * installing package to a source code.
 */
package unnamed;

import android.content.Context;

public final class iu5 {
    public static int t(int value, String name) {
        if (value < 0) throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        return value;
    }

    /** Where the app was installed from: 1 for the Play Store, 0 for anything else. */
    public static int m(Context context) {
        String installer;
        try {
            installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (IllegalArgumentException e) {
            // A package name the package manager does not know is reported as source 0.
            return 0;
        }
        // A null installer also yields 0, because equals is called on the constant.
        return "com.android.vending".equals(installer) ? 1 : 0;
    }
}
