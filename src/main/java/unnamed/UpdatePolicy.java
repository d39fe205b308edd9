/*
 * Decides whether to skip the upgrade screen, using the install source, self-update support, the
 * redirect link and the ignored version.
 */
package unnamed;

import lantevik.streambox.callback.Callback;

public final class UpdatePolicy {
    private UpdatePolicy() {
    }

    /**
     * The upgrade screen is dropped when nothing can install the update (not from the Play Store,
     * source 1, and no self-update) or when its version was ignored less than a day ago.
     */
    public static boolean shouldSkip(int installSource, int ignoredVersion, long ignoredTime, boolean selfUpdate) {
        String redirect = Callback.getAppRedirectUrl();
        if (installSource != 1 && !selfUpdate && (redirect == null || redirect.isEmpty())) {
            return true;
        }
        long age = System.currentTimeMillis() - ignoredTime;
        // Example: version 40 ignored 5 hours ago, with new version 40, is skipped. New version 41
        // shows, and so does a negative age after the clock was set back.
        return ignoredVersion >= Callback.getAppNewVersion() && age >= 0 && age < 86_400_000L;
    }
}
