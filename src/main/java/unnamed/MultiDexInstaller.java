/*
 * Installs MultiDex at most once per source APK, guarded by a synchronized set. It also records at
 * class load whether the running VM loads secondary dex files itself.
 */
package unnamed;

import android.content.Context;

import androidx.multidex.MultiDex;

import java.io.File;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** MyApplication's MultiDex steps; the patching itself is the multidex library's. */
public final class MultiDexInstaller {
    public static final HashSet<File> installedApks = new HashSet<>();
    /** ART (VM version 2.1 or later) loads secondary dex files itself. */
    public static final boolean vmMultidexCapable = isVmMultidexCapable(System.getProperty("java.vm.version"));

    private MultiDexInstaller() {
    }

    static boolean isVmMultidexCapable(String version) {
        // The whole version string must match digits.digits with an optional third part; null or
        // any other form counts as not capable.
        Matcher matcher = version == null ? null : Pattern.compile("(\\d+)\\.(\\d+)(\\.\\d+)?").matcher(version);
        if (matcher == null || !matcher.matches()) {
            return false;
        }
        int major = Integer.parseInt(matcher.group(1));
        // For example "2.1.0" passes, while "2.0" and "1.6.0" fail.
        return major > 2 || (major == 2 && Integer.parseInt(matcher.group(2)) >= 1);
    }

    public static void install(Context context, File sourceApk, File dataDir) {
        synchronized (installedApks) {
            // add returns false for an APK already in the set, so a second call for it does
            // nothing.
            if (installedApks.add(sourceApk)) {
                MultiDex.install(context);
            }
        }
    }
}
