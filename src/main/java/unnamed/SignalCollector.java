/*
 * Collects ad signals per adapter. collectSignals decides whether to collect at all and otherwise
 * submits the work to the executor, while fillSignals turns each adapter config into a task
 * through createSignalTask. Each task runs on the executor, may be bounded by a flag-controlled
 * timeout on the scheduled executor, and has any failure handled by a handler for its adapter.
 * Skipped collections complete immediately with EMPTY.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public final class SignalCollector implements SignalProvider {
    public final SignalSource signalSource;
    public final SignalListener listener;
    public final SignalConfig config;
    public final AdExecutor executor;
    public final ScheduledExecutorService scheduledExecutor;
    public final Context context;
    public final AdRequestInfo requestInfo;
    public final TimeoutSource timeoutSource;
    public final String slotId;
    public final int mode;
    public final SignalState state = new SignalState();

    public SignalCollector(AdExecutor executor, ScheduledExecutorService scheduledExecutor, String slotId, SignalConfig config, Context context, AdRequestInfo requestInfo, SignalSource signalSource, SignalListener listener, TimeoutSource timeoutSource, int mode) {
        this.executor = executor;
        this.scheduledExecutor = scheduledExecutor;
        this.slotId = slotId;
        this.config = config;
        this.context = context;
        this.requestInfo = requestInfo;
        this.signalSource = signalSource;
        this.listener = listener;
        this.timeoutSource = timeoutSource;
        this.mode = mode;
    }

    @Override
    public int getPriority() {
        return 32;
    }

    @Override
    public FutureResult collectSignals() {
        // Mode 2 skips collection and returns an already completed EMPTY result.
        if(this.mode == 2) {
            return FutureUtils.completed(EMPTY);
        }
        // With restricted signals, the normalized request's fingerprint must appear in the
        // comma-separated allowlist flag. With "a,b", fingerprint b proceeds and c gets EMPTY.
        // split does not trim, so "a, b" would not match b.
        if(this.requestInfo.restrictSignals) {
            String requestKey = AdRequestUtils.fingerprint(AdRequestUtils.normalize(this.requestInfo.request));
            if(!Arrays.asList(((String) AdsSettings.instance.flags.get(AdKeys.SIGNAL_ADAPTER_ALLOWLIST)).split(",")).contains(requestKey)) {
                return FutureUtils.completed(EMPTY);
            }
        }
        return FutureUtils.submit(new TypedCallbackAdapter(this, ((byte)29)), this.executor);
    }

    public void fillSignals(ArrayList list, Map map) {
        for(Object entry: map.entrySet()) {
            AdapterSignalConfig signalConfig = (AdapterSignalConfig)((Map.Entry)entry).getValue();
            String adapterName = signalConfig.adapterName;
            Bundle extras = this.requestInfo.request.adapterExtras;
            // Each adapter gets the sub-bundle stored under its name in the request's adapter
            // extras, or null when the request has none.
            Bundle adapterExtras = extras == null ? null : extras.getBundle(adapterName);
            list.add(this.createSignalTask(adapterName, Collections.singletonList(signalConfig.settings), adapterExtras, signalConfig.preferAdapter, signalConfig.preferSelf));
        }
    }

    public WrappedDataSource createSignalTask(String adapterName, List list, Bundle bundle, boolean preferAdapter, boolean preferSelf) {
        AdapterSignalTask task = new AdapterSignalTask(this, adapterName, list, bundle, preferAdapter, preferSelf);
        AdExecutor executor = this.executor;
        WrappedDataSource source = WrappedDataSource.wrap(FutureUtils.submit(task, executor));
        AdsSettings config = AdsSettings.instance;
        // Unless the timeout flag disables it, the future is wrapped with the flag's millisecond
        // timeout on the scheduled executor. The catching step then routes any Throwable to a
        // handler named after the adapter.
        if(!(Boolean) config.flags.get(AdKeys.SIGNAL_TIMEOUT_DISABLED)) {
            long timeout = (Long) config.flags.get(AdKeys.SIGNAL_TIMEOUT_MS);
            source = (WrappedDataSource)FutureUtils.withTimeout(source, timeout, TimeUnit.MILLISECONDS, this.scheduledExecutor);
        }
        return FutureUtils.catching(source, Throwable.class, new SignalFailureHandler(adapterName, ((byte)3)), executor);
    }

    public static final SignalBundle EMPTY;
    static {
        // An empty JSON array string, an empty Bundle and an empty string.
        EMPTY = new SignalBundle(new JSONArray().toString(), new Bundle(), "");
    }

    /** No ad web view runs here, so no signal can be built from it and the pending future is cancelled. */
    public Signal buildSignal(String source, boolean includeWebView) {
        return null;
    }
}
