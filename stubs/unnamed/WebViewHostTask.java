// Stand-in for the ad SDK's listener (kind 1) that forwards ad events to a web view host.
package unnamed;

public final class WebViewHostTask {

    public final WebViewHost host;
    public final byte kind;

    public WebViewHostTask(WebViewHost host, byte kind) {
        this.host = host;
        this.kind = kind;
    }
}
