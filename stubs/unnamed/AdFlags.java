// Stand-in for the ad SDK's server-side flags; every flag reads its default, so the features stay off.
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public final class AdFlags {
    public static final Supplier liteSdkVersion = () -> 0L;
    public static final Supplier adapterCreatorEnabled = () -> Boolean.FALSE;
    public static final Supplier USE_TC_STRING = () -> Boolean.FALSE;
    public static final Supplier OBSERVE_PREFERENCE_KEYS = () -> Boolean.FALSE;
    public static final Supplier OBSERVED_PREFERENCE_KEYS = () -> "{}";
    public static final AdFlags instance = new AdFlags();

    /** Reads a flag: its default when it is one of these, else false. */
    public final Map store = new HashMap() {
        @Override
        public Object get(Object flag) {
            return flag instanceof Supplier ? ((Supplier) flag).get() : Boolean.FALSE;
        }
    };

    public static void initialize(Context context) {
    }
}
