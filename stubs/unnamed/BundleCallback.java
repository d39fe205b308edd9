// Stand-in for a Cast SDK session callback that carries launch options (preferences, state, client,
// bundle, application id).
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

public final class BundleCallback {
    public final SharedPreferences preferences;
    public final ConnectedState state;
    public final Object client;
    public final Bundle bundle;
    public final String applicationId;

    public BundleCallback(SharedPreferences preferences, ConnectedState state, Object client, Bundle bundle, String applicationId) {
        this.preferences = preferences;
        this.state = state;
        this.client = client;
        this.bundle = bundle;
        this.applicationId = applicationId;
    }
}
