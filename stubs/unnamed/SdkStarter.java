// Stand-in for the ad SDK's starter, which holds the SDK initializer.
package unnamed;

public final class SdkStarter {
    public final Object initializer;

    public SdkStarter(Object initializer) {
        this.initializer = initializer;
    }
}
