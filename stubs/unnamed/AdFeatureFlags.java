// Stand-in for the ad SDK's init-thread flags; both read their default, off.
package unnamed;

import java.util.function.Supplier;

public final class AdFeatureFlags {
    public static final Supplier<Object> backgroundInit = () -> Boolean.FALSE;
    public static final Supplier<Object> serialInit = () -> Boolean.FALSE;

    private AdFeatureFlags() {
    }
}
