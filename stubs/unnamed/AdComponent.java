// Stand-in for the ad SDK's component graph: the providers a factory is built from.
package unnamed;

import javax.inject.Provider;

public final class AdComponent {
    public Provider contextProvider;
    public Provider configProvider;
    public Provider requestProvider;
    public Provider executorProvider;
    public Provider clockProvider;
}
