/*
 * Binder interface that delivers an AdMetadata result to a callback.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteResultCallback extends IInterface {
    void onResult(AdMetadata metadata);
}
