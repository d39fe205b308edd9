// Stand-in for the ad SDK's built app-open ad: its request settings, error notifier and adapter listeners.
package unnamed;

import java.util.function.Supplier;

public final class AppOpenComponent {
    public AdRequestConfig requestConfig;
    public final Supplier<ErrorNotifier> errorNotifier = () -> error -> { };
    public final AdListenerSet listeners = new AdListenerSet();

    public AdRequestConfig getRequestConfig() {
        return requestConfig;
    }

    public AppOpenComponent create() {
        return this;
    }

    public AppOpenComponent adapter() {
        return this;
    }
}
