/*
 * Adds one field to DrmConfig, the TrackState2 the audio path uses, kept alongside the context
 * passed to the superclass.
 */
package unnamed;

import android.content.Context;

/** A renderers factory whose audio goes through the app's own audio processing state. */
public final class CustomDrmConfig extends DrmConfig {
    public final TrackState2 audioState;

    public CustomDrmConfig(Context context, TrackState2 audioState) {
        super(context);
        this.audioState = audioState;
    }
}
