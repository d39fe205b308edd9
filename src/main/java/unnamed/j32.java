/*
 * Two helpers: one rethrows fatal throwables through QrCodeEncoder, the other decides whether to
 * self-install an update.
 */
package unnamed;

public final class j32 {
    /** Rethrows errors no caller should handle. */
    public static void q(Throwable t) {
        QrCodeEncoder.throwIfFatal(t);
    }

    /** Whether the app installs the stored update itself: not a Play install, newer than this build, self-update on and supported. */
    public static boolean g(int source, AppVersionInfo stored, boolean allowed, boolean apkPlatform) {
        // Source 1 is a store install. A null stored info short-circuits to false before its
        // version is read.
        return source != 1 && stored != null && stored.versionCode > UpdateChecker.CURRENT_VERSION_CODE && allowed && apkPlatform;
    }
}
