/*
 * Turns ad refresh and ad event callbacks into signal fetches, with force true for a refresh and
 * false for an event. A fetch is skipped when signals are disabled in the shared config, the
 * settings are restricted, or the request counter has reached the configured limit. Otherwise it
 * loads signals with an empty Bundle and attaches a SignalCallback that runs on the shared
 * executor.
 */
package unnamed;

import android.os.Bundle;

public final class ConfigSignalsListener implements AdEventListener, RefreshListener {

    public final SettingsProvider settings;
    public final SignalsOwner owner;

    // Number of signal requests issued so far; guarded by lock.
    public static int requestCount;

    public static final Object lock = new Object();

    public ConfigSignalsListener(SignalsOwner owner, SettingsProvider settings) {
        this.owner = owner;
        this.settings = settings;
    }

    @Override
    public final void onRefresh() {
        fetchSignals(true);
    }

    @Override
    public final void onEvent(AdMetadata metadata) {
        fetchSignals(false);
    }

    public final void fetchSignals(boolean force) {
        if (!(Boolean) AdsSettings.instance.config.get(AdKeys.SIGNALS_ENABLED) || this.settings.isRestricted()) {
            return;
        }
        synchronized (lock) {
            // The counter and lock are static, so the limit covers all instances together: with a
            // limit of 3, three fetches from any mix of listeners block every later one.
            if (requestCount >= (Integer) AdsSettings.instance.config.get(AdKeys.SIGNALS_LIMIT)) {
                return;
            }
        }
        final SignalFuture future = owner.signalLoader.load(new Bundle());
        future.addListener(new FutureCallbackRunnable(future, new SignalCallback(owner, force), (byte) 0), Constants.executor);
        synchronized (lock) {
            requestCount++;
        }
    }
}
