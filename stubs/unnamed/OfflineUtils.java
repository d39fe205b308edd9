// Stand-in for the ad SDK's remote offline utilities (offline notifications and their work).
package unnamed;

import android.content.Intent;

public interface OfflineUtils {
    void handleIntent(Intent intent);

    void initialize();

    void onRequestPermissionsResult(String[] permissions, int[] grantResults, NativeAdData wrapper);

    void scheduleOfflineWork(NativeAdData wrapper, OfflineRequest request);

    void registerWrapper(NativeAdData wrapper);
}
