package unnamed;

import java.util.Map;
import java.util.Set;

/** Track selection parameters: text language preferences, disabled track types and per-group overrides. */
public class TrackParameters {
    public final ItemList preferredTextLanguages;
    public final Set disabledTrackTypes;
    public final int ignoredTextFlags;
    public final Map overrides;

    public TrackParameters(ParametersBuilder builder) {
        preferredTextLanguages = builder.preferredTextLanguages;
        disabledTrackTypes = java.util.Collections.unmodifiableSet(new java.util.HashSet(builder.disabledTrackTypes));
        ignoredTextFlags = builder.ignoredTextFlags;
        overrides = java.util.Collections.unmodifiableMap(new java.util.HashMap(builder.overrides));
    }

    public ParametersBuilder toBuilder() {
        return new ParametersBuilder(this);
    }
}
