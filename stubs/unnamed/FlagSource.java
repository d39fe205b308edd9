// Stand-in for the ad SDK's flag source; it reads the same defaults as AdFlags.
package unnamed;

import java.util.Map;

public final class FlagSource {
    public static final FlagSource INSTANCE = new FlagSource();
    public final Map store = AdFlags.instance.store;
}
