// Stand-in for the ad SDK's flag registry; no flags are served, so each flag reads as its default.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Map store = new HashMap() {
        @Override
        public Object get(Object flag) {
            return ((Flag) flag).defaultValue;
        }
    };
    public final Map values = store;
}
