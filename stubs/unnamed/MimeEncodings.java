// Stand-in for the player's MIME type to audio encoding table (ExoPlayer's MimeTypes.getEncoding).
package unnamed;

import android.media.AudioFormat;

public final class MimeEncodings {

    /** The AudioFormat encoding of a compressed audio MIME type, or 0 when it has none. */
    public static int d(String mimeType, String codecs) {
        // codecs is ignored, so AAC gives 0 here; ExoPlayer derives its encoding from codecs.
        switch (mimeType) {
            case "audio/mpeg": return AudioFormat.ENCODING_MP3;
            case "audio/ac3": return AudioFormat.ENCODING_AC3;
            case "audio/eac3": return AudioFormat.ENCODING_E_AC3;
            case "audio/eac3-joc": return AudioFormat.ENCODING_E_AC3_JOC;
            case "audio/ac4": return AudioFormat.ENCODING_AC4;
            case "audio/vnd.dts": return AudioFormat.ENCODING_DTS;
            case "audio/vnd.dts.hd": return AudioFormat.ENCODING_DTS_HD;
            case "audio/true-hd": return AudioFormat.ENCODING_DOLBY_TRUEHD;
            case "audio/opus": return AudioFormat.ENCODING_OPUS;
            default: return 0;
        }
    }
}
