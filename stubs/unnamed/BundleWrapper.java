// Stand-in for the Cast SDK's session-manager listener around a bundle callback.
package unnamed;

public final class BundleWrapper {
    public final BundleCallback callback;

    public BundleWrapper(BundleCallback callback) {
        this.callback = callback;
    }
}
