// Stand-in for the player's audio encoding helpers (ExoPlayer's Util).
package unnamed;

import android.media.AudioFormat;

public final class EncodingUtil {

    /** The first API level that can offload the encoding. */
    public static int q(int encoding) {
        switch (encoding) {
            case AudioFormat.ENCODING_OPUS: return 30;
            case AudioFormat.ENCODING_E_AC3_JOC:
            case AudioFormat.ENCODING_AC4:
            case AudioFormat.ENCODING_DOLBY_TRUEHD: return 28;
            default: return 29;
        }
    }

    /** The output channel mask for a channel count, or 0 when there is none. */
    public static int r(int channelCount) {
        switch (channelCount) {
            case 1: return AudioFormat.CHANNEL_OUT_MONO;
            case 2: return AudioFormat.CHANNEL_OUT_STEREO;
            case 6: return AudioFormat.CHANNEL_OUT_5POINT1;
            case 8: return AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
            // ExoPlayer's Util also maps 3, 4, 5 and 7 channels; this stub gives them 0.
            default: return 0;
        }
    }
}
