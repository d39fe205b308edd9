// Stand-in for the ad SDK's built native ad: its request settings and error notifier.
package unnamed;

import java.util.function.Supplier;

public final class NativeAdComponent {
    public Supplier<AdRequestConfig> requestConfig = () -> null;
    public final Supplier<ErrorNotifier> errorNotifier = () -> error -> { };
}
