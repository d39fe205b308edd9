// Stand-in for the ad SDK's web view task (kind 3: release the web view).
package unnamed;

public final class Runner implements Runnable {
    public final WebViewHost host;
    public final byte kind;

    public Runner(WebViewHost host, byte kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
