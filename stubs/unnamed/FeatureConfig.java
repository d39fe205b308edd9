// Stand-in for the analytics SDK's remote feature flags; every flag is off.
package unnamed;

public final class FeatureConfig {

    public boolean T1(String appId, Object flag) {
        return false;
    }
}
