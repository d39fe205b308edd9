// Stand-in for the ad SDK's components of an ad being built: configuration, parameters, request and notifier.
package unnamed;

import java.util.function.Supplier;

public final class AdComponents {
    public Object configuration;
    public Object parameters;
    public Supplier<AdRequestConfig> requestConfig = () -> null;
    public final Supplier<ErrorNotifier> errorNotifier = () -> error -> { };
}
