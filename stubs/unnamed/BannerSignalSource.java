// Stand-in for the ad SDK's banner signal source. No ad service stands behind it: every request fails.
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class BannerSignalSource {
    public final Context context;

    public BannerSignalSource(Context context) {
        this.context = context;
    }

    public SignalRequest requestSignals(Context context, Object adSize, String format, Object adUnit, Object request,
            int orientation, Object info, Bundle extras, Object listener) {
        SignalRequest signalRequest = new SignalRequest();
        signalRequest.result.future.setException(new IllegalStateException("No ad service"));
        return signalRequest;
    }

    public static final class SignalRequest {
        public final Pending result = new Pending();
    }

    public static final class Pending {
        final DeferredResult future = new DeferredResult();

        public DeferredResult future() {
            return future;
        }
    }
}
