// Stand-in for the ad SDK's native video controller; it has no delegate here.
package unnamed;

public final class VideoController {
    public interface Delegate {
        void loadResource(WebResource resource);
    }

    public Delegate delegate;

    public Delegate getDelegate() {
        return delegate;
    }
}
