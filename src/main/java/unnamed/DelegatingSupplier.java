/*
 * Provider whose get() chooses its result from the kind byte and calls the supplier on every call.
 * Kind 0 passes the supplied object, as an ObserverConfig, to the owner's createObserverSet and
 * returns the checked set. Any other kind wraps a WebViewHostTask over the owner's secondary host
 * in an ExecutorTask that uses the supplied Executor.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.Executor;

public final class DelegatingSupplier implements Provider2 {
    public final byte kind;
    public final DelegatingHolder owner;
    public final ObjectSupplier provider;

    public DelegatingSupplier(DelegatingHolder owner, ObjectSupplier provider, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        DelegatingHolder owner = this.owner;
        ObjectSupplier provider = this.provider;
        switch (kind) {
            case 0:
                Object object = provider.provide();
                Set createObserverSet = owner.createObserverSet((ObserverConfig) object);
                ClassNames.checkNotNull(createObserverSet);
                return createObserverSet;
            default:
                Object executor = provider.provide();
                return new ExecutorTask(new WebViewHostTask((WebViewHost) owner.secondary, (byte) 1), (Executor) executor);
        }
    }
}
