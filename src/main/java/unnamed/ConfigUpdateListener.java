/*
 * Keeps ConfigStore.current in step with the latest load: a result replaces it with the delivered
 * snapshot, and an error clears it to null.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ConfigUpdateListener extends AdLoadResultCallback {

    @Override
    public void onResult(@NonNull Object data) {
        ConfigStore.current = (ConfigSnapshot) data;
    }

    @Override
    public void onError(@NonNull ResultError error) {
        ConfigStore.current = null;
    }
}
