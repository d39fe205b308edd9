// Stand-in for the ad SDK's web view lookup result.
package unnamed;

public final class HostResult {
    public WebViewHost host;
}
