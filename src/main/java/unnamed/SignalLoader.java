/*
 * Loads signals in the background for requests that carry a token. The constructor only stores its
 * collaborators. isEligible accepts a request only when both its signalInfo and that info's token
 * are non-null. loadAsync wraps this loader, the metadata and the request in a LoadTask and starts
 * it through FutureUtils.runAsync with Schedulers.DEFAULT and the injected executor.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class SignalLoader implements SignalProvider {

    public final Context context;
    public final Executor executor;

    public final SignalSource signalSource;
    public final SettingsSession requestBuilder;
    public final Timer2 responseParser;
    public final ResultMapper clock;
    public final LoaderConfig config;

    public SignalLoader(
            SignalSource generator,
            Context context,
            Executor executor,
            SettingsSession builder,
            Timer2 extractor,
            ResultMapper clock,
            LoaderConfig config) {
        this.context = context;
        this.signalSource = generator;
        this.executor = executor;
        this.requestBuilder = builder;
        this.responseParser = extractor;
        this.clock = clock;
        this.config = config;
    }

    @Override
    public final boolean isEligible(ResourcePair metadata, LoadRequest signalRequest) {
        return signalRequest.signalInfo != null && signalRequest.signalInfo.token != null;
    }

    @Override
    public final FutureResult loadAsync(ResourcePair metadata, LoadRequest signalRequest) {
        // loadAsync does not re-check eligibility itself, so a request without a token still
        // reaches LoadTask.
        return FutureUtils.runAsync(
                Schedulers.DEFAULT,
                new LoadTask(this, metadata, signalRequest, (byte) 5),
                executor);
    }
}
