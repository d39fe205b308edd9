// Stand-in for the ad SDK's built rewarded ad: its request settings and error notifier.
package unnamed;

import java.util.function.Supplier;

public final class RewardedComponent {
    public AdRequestConfig requestConfig;
    public final Supplier<ErrorNotifier> errorNotifier = () -> error -> { };

    public final AdListenerSet listeners = new AdListenerSet();

    public RewardedComponent build() {
        return this;
    }

    public RewardedComponent adapter() {
        return this;
    }

    public AdRequestConfig getRequestConfig() {
        return requestConfig;
    }
}
