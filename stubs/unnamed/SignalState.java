// Stand-in for the ad SDK's signal collection state: the web view host and the pending signal future.
package unnamed;

public final class SignalState {
    public WebViewHost webViewHost;
    public SettableResult signalFuture;
}
