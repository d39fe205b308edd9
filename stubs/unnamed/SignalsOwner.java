// Stand-in for the ad SDK's component that owns signal collection.
package unnamed;

public final class SignalsOwner {

    public final BundleSignalLoader signalLoader;

    public SignalsOwner(BundleSignalLoader signalLoader) {
        this.signalLoader = signalLoader;
    }
}
