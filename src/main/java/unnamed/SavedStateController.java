/*
 * Builds and restores Bundle state: restoreState merges the kept savedBundle with what owner
 * returns for the SavedStateHandlesProvider key, and saveState copies savedBundle then adds a
 * bundle for each entry of the provider's map. The restored flag limits restoreState to one merge
 * until saveState clears it.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public final class SavedStateController implements StateSaver {
    public final wk4 provider;
    /**
     * Set by restoreState and cleared by saveState, so restoreState merges only once between
     * saves.
     */
    public boolean restored;
    public final ip0 owner;
    public Bundle savedBundle;

    public SavedStateController(ip0 registry, n15 storeOwner) {
        owner = registry;
        im1 initializer = new im1(storeOwner, (byte) 4);
        provider  = new wk4(initializer);
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = mu5.f(Arrays.copyOf(new zc3[0], 0));
        Bundle saved = savedBundle;
        if (saved != null) {
            // savedBundle is copied first, so an entry bundle under the same key overwrites it.
            bundle.putAll(saved);
        }
        Map components = ((f14) provider.a()).b;
        Set<Map.Entry> entries = components.entrySet();
        for (Map.Entry entry : entries) {
            String key = (String) entry.getKey();
            Bundle savedState = ((de1) ((b14) entry.getValue()).a.A).a();
            // Empty bundles are skipped, so entries with nothing to save add no key.
            if (!savedState.isEmpty()) {
                bundle.putBundle(key, savedState);
            }
        }
        restored = false;
        return bundle;
    }

    public final void restoreState() {
        if (!restored) {
            Bundle consumed = owner.b("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle merged = mu5.f(Arrays.copyOf(new zc3[0], 0));
            Bundle savedBundle = this.savedBundle;
            if (savedBundle != null) {
                merged.putAll(savedBundle);
            }
            if (consumed != null) {
                // Added after savedBundle, so on duplicate keys the owner's values win.
                merged.putAll(consumed);
            }
            this.savedBundle = merged;
            restored = true;
            // Touches the provider so that it gets created.
            f14 model = (f14)provider.a();
        }
    }
}
