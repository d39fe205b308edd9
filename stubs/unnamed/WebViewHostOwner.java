// Stand-in for the ad SDK's component that owns an ad web view host.
package unnamed;

public final class WebViewHostOwner {

    public final WebViewHost host;

    public WebViewHostOwner(WebViewHost host) {
        this.host = host;
    }
}
