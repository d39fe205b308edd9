// Stand-in for media3's MPEG-H audio decoder, whose native library no served package holds.
package androidx.media3.decoder.mpegh;

import androidx.media3.decoder.SimpleDecoderOutputBuffer;

public final class MpeghDecoder {
    /** Hands a consumed output buffer back to the decoder. */
    public static void c(MpeghDecoder decoder, SimpleDecoderOutputBuffer buffer) {
        buffer.clear();
    }
}
