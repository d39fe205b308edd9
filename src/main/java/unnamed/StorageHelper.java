/*
 * Wraps a Context to query its PackageManager. getAppInfo takes flags first and passes them
 * second, as getApplicationInfo expects, and throws NameNotFoundException for an unknown package.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** Package manager lookups for one context. */
public final class StorageHelper {
    public final Context context;
    public final byte kind;

    public StorageHelper(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    public ApplicationInfo getAppInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
