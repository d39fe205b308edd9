// Stand-in for media3's IAMF audio decoder, whose native library no served package holds.
package androidx.media3.decoder.iamf;

import androidx.media3.decoder.SimpleDecoderOutputBuffer;

public final class IamfDecoder {
    /**
     * Only clears the buffer; media3's decoder also queues it for reuse.
     */
    public void releaseOutputBuffer(SimpleDecoderOutputBuffer buffer) {
        buffer.clear();
    }
}
