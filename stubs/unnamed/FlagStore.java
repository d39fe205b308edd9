// Stand-in for Play services' flag store; no flags are served here, so every flag reads as off.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class FlagStore {
    public static final FlagStore instance = new FlagStore();

    public final Map values = new HashMap() {
        @Override
        public Object get(Object flag) {
            return getOrDefault(flag, Boolean.FALSE);
        }
    };
}
