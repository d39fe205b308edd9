/*
 * Edits a private copy of existing overrides, and build snapshots that copy into new params; the
 * source params stay unchanged.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Builds new track selection parameters from existing ones.
 */
public final class TrackSelectorParamsBuilder {
    private final LinkedHashMap<Object, TrackOverride> overrides;

    public TrackSelectorParamsBuilder(TrackSelectorParams params) {
        overrides = new LinkedHashMap<>(params.overrides);
    }

    public TrackSelectorParamsBuilder clearOverridesOfType(int type) {
        Iterator<TrackOverride> it = overrides.values().iterator();
        // Removing through the iterator avoids ConcurrentModificationException while walking the
        // values.
        while (it.hasNext()) {
            if (it.next().getType() == type) it.remove();
        }
        return this;
    }

    /** Replaces every override of the same track type with this one. */
    public TrackSelectorParamsBuilder setOverride(TrackOverride override) {
        clearOverridesOfType(override.getType());
        // Keyed by group; after the clear above, at most one override of this type remains.
        overrides.put(override.group, override);
        return this;
    }

    public TrackSelectorParams build() {
        return new TrackSelectorParams(overrides);
    }
}
