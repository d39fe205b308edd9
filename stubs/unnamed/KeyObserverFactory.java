// Stand-in for the ad SDK's factory of the preference key observer.
package unnamed;

import android.content.Context;

public final class KeyObserverFactory implements InstanceProvider {
    public final InstanceProvider context;

    public KeyObserverFactory(InstanceProvider context, InstanceProvider dependencies, byte kind) {
        this.context = context;
    }

    @Override
    public Object get() {
        return new PreferenceKeyObserver((Context) context.get());
    }
}
