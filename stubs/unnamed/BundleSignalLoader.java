// Stand-in for the ad SDK's loader that starts collecting ad signals.
package unnamed;

import android.os.Bundle;

public interface BundleSignalLoader {
    SignalFuture load(Bundle extras);
}
