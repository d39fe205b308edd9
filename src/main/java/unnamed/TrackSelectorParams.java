/*
 * Copies the given map into a LinkedHashMap, which keeps insertion order, and wraps it read-only,
 * so later changes to the source map do not reach it.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The player's track selection parameters: the track overrides, one per track group.
 */
public final class TrackSelectorParams {
    public final Map<Object, TrackOverride> overrides;

    public TrackSelectorParams(Map<Object, TrackOverride> overrides) {
        this.overrides = Collections.unmodifiableMap(new LinkedHashMap<>(overrides));
    }
}
