/*
 * Wraps a ByteBuffer and reports its current position, widened to long, as the read position.
 */
package unnamed;

import java.nio.ByteBuffer;

/** Boxes read from a byte buffer; reads move its position. */
public final class BufferSource {
    public final ByteBuffer byteBuffer;

    public BufferSource(ByteBuffer byteBuffer) {
        this.byteBuffer = byteBuffer;
    }

    public final long readPosition() {
        return byteBuffer.position();
    }
}
