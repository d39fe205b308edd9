/*
 * Tracks the registered codecs in a set, alongside a controller that may be null.
 */
package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;

import java.util.HashSet;

/** The audio codecs handed to the platform loudness controller (API 35+). */
public final class LoudnessCodecRegistry {
    public LoudnessCodecController controller;
    public final HashSet<MediaCodec> codecs = new HashSet<>();

    public void unregister(MediaCodec codec) {
        // The controller is told to remove only a codec that was in the set, so unknown or
        // repeated calls do nothing there. A null controller just drops the codec from the set.
        if (codecs.remove(codec) && controller != null) {
            controller.removeMediaCodec(codec);
        }
    }
}
