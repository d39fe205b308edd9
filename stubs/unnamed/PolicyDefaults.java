// Stand-in for the ad SDK default retry policy of a request source.
package unnamed;

public final class PolicyDefaults {
    public static final PolicyDefaults INSTANCE = new PolicyDefaults();
}
