/*
 * Registered with a SavedStateRegistry. saveState copies the session's holder map into two lists
 * in the map's iteration order, so that a key and its value share the same index when the state is
 * read back.
 */
package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Kind 1: saves a saved-state session's values (its holder map) as parallel key and value lists. */
public final class StateProvider implements SavedStateRegistry.SavedStateProvider {
    public final SettingsSession session;
    public final byte kind;

    public StateProvider(SettingsSession session, byte kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Bundle saveState() {
        ArrayList<String> keys = new ArrayList<>();
        ArrayList<Object> values = new ArrayList<>();
        // The cast requires holder to be a LinkedHashMap and each key to be a String. Insertion
        // order keeps the two lists aligned: {a=1, b=2} saves keys [a, b] and values [1, 2].
        for (Map.Entry<?, ?> e : ((LinkedHashMap<?, ?>) session.holder).entrySet()) {
            keys.add((String) e.getKey());
            values.add(e.getValue());
        }
        Bundle state = new Bundle();
        // Both lists go in as Serializable, so every value must be serializable for the Bundle to
        // be written out.
        state.putSerializable("keys", keys);
        state.putSerializable("values", values);
        return state;
    }
}
