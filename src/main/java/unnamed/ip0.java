/*
 * Wraps an owner's SavedStateRegistry so callers can fetch restored bundles by key. b forwards
 * straight to the registry's consume call, which also clears that key.
 */
package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

/** The saved-state registry of an owner: what was restored, by key. */
public final class ip0 {
    public final SavedStateRegistry registry;

    public ip0(SavedStateRegistry registry) {
        this.registry = registry;
    }

    /** The state restored under key, handed out once; null when there is none. */
    public Bundle b(String key) {
        return registry.consumeRestoredStateForKey(key);
    }
}
