// Stand-in for the ad SDK's module that passes on an injected set of signals.
package unnamed;

import java.util.Set;

public final class SetModule implements Provider2 {
    public final SetProvider provider;

    public SetModule(SetProvider provider) {
        this.provider = provider;
    }

    @Override
    public Set get() {
        return provider.get();
    }
}
