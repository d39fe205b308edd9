// Stand-in for the ad SDK's description of one mediation adapter.
package unnamed;

import android.os.Bundle;

public final class AdapterConfig {
    public final String key;
    public final Object format;
    public final String className;
    public final boolean enabled;
    public final Bundle extras;
    public Object versionInfo;

    public AdapterConfig(String key, Object format, String className, boolean enabled, Bundle extras) {
        this.key = key;
        this.format = format;
        this.className = className;
        this.enabled = enabled;
        this.extras = extras;
    }
}
