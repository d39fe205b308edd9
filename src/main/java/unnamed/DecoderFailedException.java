/*
 * Exception for decoding failures. The message names the decoder through the a field of pl2, or
 * reads "null" when no decoder info is given. It records the MediaCodec error code when the cause
 * is a CodecException.
 */
package unnamed;

import android.media.MediaCodec;

/** Thrown when a failure occurs while decoding data. */
public class DecoderFailedException extends ui0 {
    public final int errorCode;

    public DecoderFailedException(IllegalStateException illegalStateException, pl2 decoderInfo) {
        super("Decoder failed: " + (decoderInfo == null ? null : decoderInfo.a), illegalStateException);
        // Stays 0 for any cause that is not a MediaCodec.CodecException.
        int i = 0;
        if (illegalStateException instanceof MediaCodec.CodecException) {
            MediaCodec.CodecException codecException = (MediaCodec.CodecException) illegalStateException;
            codecException.getDiagnosticInfo();
            i = codecException.getErrorCode();
        }
        this.errorCode = i;
    }
}
