// Stand-in for the ad SDK's cache request: its key data, result and call metadata.
package unnamed;

import android.os.Bundle;

public final class CacheHit {
    public final Object keyData;
    public final Bundle result;
    public final Bundle metadata;

    public CacheHit(Object keyData, Bundle result, Bundle metadata) {
        this.keyData = keyData;
        this.result = result;
        this.metadata = metadata;
    }
}
