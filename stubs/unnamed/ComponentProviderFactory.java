// Stand-in for the ad SDK's generated factory that builds one of its objects from five providers.
package unnamed;

import javax.inject.Provider;

public final class ComponentProviderFactory {
    public final Provider[] providers;
    public final byte kind;

    public ComponentProviderFactory(Provider context, Provider config, Provider request, Provider executor, Provider clock, byte kind) {
        this.providers = new Provider[]{context, config, request, executor, clock};
        this.kind = kind;
    }
}
