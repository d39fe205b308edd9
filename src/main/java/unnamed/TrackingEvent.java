/*
 * An immutable tracking event built from its constructor arguments; from the source it keeps only
 * the field v.
 */
package unnamed;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public final class TrackingEvent {
    public final JSONObject params;
    public final String id;
    public final boolean enabled;
    public final String name;
    public final String sourceName;


    public TrackingEvent(@NonNull String id, @NonNull az4 source, @NonNull String type, @NonNull JSONObject attributes, boolean augment) {
        this.sourceName = source.v;
        this.params = attributes;
        // The argument id goes into name and the argument type into id, so field and argument
        // names do not match.
        this.name = id;
        this.id = type;
        this.enabled = augment;
    }
}
