/*
 * Every method has a default. Both session hooks do nothing and may be left out, while getSettings
 * throws UnsupportedOperationException unless overridden.
 */
package unnamed;

import android.content.Context;

/** Prepares a mediation adapter's session (enabled flag, then initialize) and gives its settings. */
public interface AdapterInitializer {
    default void prepareSession(boolean enabled, Context context, InitCallback callback) throws SessionException {
    }

    default void n(boolean enabled, Context context, AdapterConfig config) throws AdapterException {
    }

    default SessionSettings getSettings() {
        throw new UnsupportedOperationException();
    }
}
