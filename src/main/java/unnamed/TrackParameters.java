/*
 * Snapshots a ParametersBuilder's text preferences, disabled types and overrides; toBuilder starts
 * a new builder from this snapshot.
 */
package unnamed;

import java.util.Set;

/** Track selection parameters: text language preferences, disabled track types and per-group overrides. */
public class TrackParameters extends PlayerStateParser {
    public final ItemList preferredTextLanguages;
    public final Set disabledTrackTypes;
    public final int ignoredTextFlags;

    public TrackParameters(ParametersBuilder builder) {
        preferredTextLanguages = builder.preferredTextLanguages;
        // Copied into a new set and wrapped, so builder changes after construction do not reach
        // it; preferredTextLanguages is kept by reference.
        disabledTrackTypes = java.util.Collections.unmodifiableSet(new java.util.HashSet(builder.disabledTrackTypes));
        ignoredTextFlags = builder.ignoredTextFlags;
        overrides.putAll(builder.overrides);
    }

    public ParametersBuilder toBuilder() {
        return new ParametersBuilder(this);
    }
}
