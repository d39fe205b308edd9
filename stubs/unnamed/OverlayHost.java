// Stand-in for the ad SDK's holder of the web view an overlay opens from.
package unnamed;

public final class OverlayHost {
    public Object webView;
}
