/*
 * Keeps a set of codecs next to a controller that may be null. A codec leaves the controller only
 * if it was in the set and the controller exists.
 */
package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import java.util.HashSet;

/** The loudness controller (API 35) and the codecs registered with it. */
public final class LoudnessHelper {
    public LoudnessCodecController controller;
    public final HashSet<MediaCodec> codecs = new HashSet<>();

    public void unregisterCodec(MediaCodec codec) {
        if (codecs.remove(codec) && controller != null) controller.removeMediaCodec(codec);
    }
}
