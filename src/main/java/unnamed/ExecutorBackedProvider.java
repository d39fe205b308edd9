/*
 * Builds a new ExecutorClient on every get call from the current values of four providers: an
 * Executor, two RequestConfig values and a MatcherHolder. Nothing is cached, so each call asks
 * every provider again.
 */
package unnamed;

import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class ExecutorBackedProvider implements Provider {
    public final Provider executorProvider;
    public final Provider firstProvider;
    public final MatcherProvider clientProvider;
    public final Provider secondProvider;

    public ExecutorBackedProvider(Provider executorProvider, Provider firstProvider, MatcherProvider clientProvider, Provider secondProvider) {
        this.executorProvider = executorProvider;
        this.firstProvider = firstProvider;
        this.clientProvider = clientProvider;
        this.secondProvider = secondProvider;
    }

    @Override // unnamed.Provider
    public final Object get() {
        // The config from firstProvider goes before the matcher and the one from secondProvider
        // goes after it; swapping the providers passes each config to the other slot.
        return new ExecutorClient((Executor) this.executorProvider.get(), (RequestConfig) this.firstProvider.get(), (MatcherHolder) this.clientProvider.get(), (RequestConfig) this.secondProvider.get(), (byte) 12, false);
    }
}
