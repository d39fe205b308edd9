// Stand-in for the in-app messaging SDK's security provider installer and its context.
package unnamed;

import android.content.Context;

public final class ProviderInstallerHolder {
    public final Context context;

    public ProviderInstallerHolder(Context context) {
        this.context = context;
    }
}
