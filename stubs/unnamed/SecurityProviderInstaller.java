// Stand-in for Play services' security provider installer: without Play services there is nothing to install.
package unnamed;

import android.content.Context;

public final class SecurityProviderInstaller {
    /**
     * This stub never throws, unlike ProviderInstaller.installIfNeeded, which throws when Play
     * services is missing or outdated.
     */
    public static void installIfNeeded(Context context) throws ServicesRepairableException, ServicesUnavailableException {
    }
}
