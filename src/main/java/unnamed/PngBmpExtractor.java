/*
 * Passes an image file through as a single sample. e checks the leading bytes against the
 * signature. a obtains the track output, gives it a format whose container and sample mime types
 * are both mimeType, ends the tracks and sets an unseekable seek map. Each f call then copies up
 * to 1,024 bytes, with size and ended carrying progress between calls, and b resets them when
 * reading restarts at position 0.
 */
package unnamed;

import androidx.media3.common.Format;

import java.io.IOException;

/** Reads a whole file with the given leading signature (a PNG or BMP image) as one sample of an image track. */
public final class PngBmpExtractor {
    public final int signature;
    public final int signatureLength;
    public final String mimeType;
    public final pd3 buffer = new pd3();
    public jq4 output;
    public int size;
    public boolean ended;

    public PngBmpExtractor(int signature, int signatureLength, String mimeType) {
        this.signature = signature;
        this.signatureLength = signatureLength;
        this.mimeType = mimeType;
        buffer.data = new byte[1024];
    }

    /** Whether the input starts with the signature. */
    public final boolean e(of5 input) throws IOException {
        byte[] head = new byte[signatureLength];
        input.peekFully(head, 0, signatureLength);
        int value = 0;
        // Bytes are joined big-endian, so 0x12 0x34 gives 0x1234; with more than four bytes, the
        // earliest ones shift out of the int.
        for (byte b : head) value = value << 8 | b & 0xFF;
        return value == signature;
    }

    public final void a(pf5 extractorOutput) {
        output = extractorOutput.O(1024, 4);
        output.d(new Format.Builder().setContainerMimeType(mimeType).setSampleMimeType(mimeType).build());
        extractorOutput.endTracks();
        // The duration passed is the value PlayerTag names TIME_UNSET.
        extractorOutput.seekMap(new UnseekableSeekMap(-9223372036854775807L));
    }

    /** Appends the next bytes to the sample; at the end of the input the sample is committed as a key frame. */
    public final int f(of5 input, LockHolder position) throws IOException {
        int read = input.read(buffer.data, 0, buffer.data.length);
        if (read == -1) {
            // size holds every byte passed on so far, for example 3,000 after reads of 1,024,
            // 1,024 and 952. ended makes sure repeated end-of-input calls make this final call
            // only once.
            if (!ended) output.a(0L, 1, size, 0, null);
            ended = true;
            return -1;
        }
        // Each read refills the buffer from its start, so position and limit frame only the bytes
        // read this time.
        buffer.position = 0;
        buffer.limit = read;
        output.b(buffer, read, 0);
        size += read;
        return 0;
    }

    /** Seeking to the start reads the image again. */
    public final void b(long position, long timeUs) {
        // Any other position keeps size and ended, so reading carries on with the current sample.
        if (position == 0) {
            size = 0;
            ended = false;
        }
    }
}
