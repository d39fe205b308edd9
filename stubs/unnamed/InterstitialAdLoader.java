// Stand-in for the ad SDK's interstitial ad loader; there is no ad server here, so every load fails.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class InterstitialAdLoader {
    public Object pendingRequest;
    public AdEventListener listener;
    public Object secondaryListener;
    public final Executor executor = Runnable::run;
    public EventSink eventSink;

    public static void load(Context context, String adUnitId, ServiceHolder request, InterstitialLoadListener callback) {
        callback.onError(new ResultError());
    }
}
