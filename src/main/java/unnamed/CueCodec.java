/*
 * One static call into media3's CueEncoder; encode takes the duration first but passes it second.
 */
package unnamed;

import androidx.media3.extractor.text.CueEncoder;

import java.util.List;

public final class CueCodec {
    /** Serializes cues and their duration into one sample, as media3's CueDecoder reads it back. */
    public static byte[] encode(long durationUs, List cues) {
        return new CueEncoder().encode(cues, durationUs);
    }
}
