/*
 * readElement copies one segment into the ByteBuffer given as param, whatever kind holds.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Small merged types, by kind: 3 the release event of an audio output, 10 the CompositeBuffer step
 * that copies into a ByteBuffer, 14 the default load error policy of a DRM session. The audio sink
 * also passes one as its track config to its listeners.
 */
public final class CacheKeyFactory implements SafeElementReader {
    public final byte kind;

    public CacheKeyFactory(byte kind) {
        this.kind = kind;
    }

    // Kind 10: copies length bytes of one segment into the ByteBuffer param.
    @Override
    public int readElement(CodedReader input, int length, Object param, int base) {
        ByteBuffer target = (ByteBuffer) param;
        int limit = target.limit();
        // Narrowing the limit bounds the room copyTo sees to length bytes. With position 10, limit
        // 100 and length 5, the limit becomes 15, and the old limit 100 is put back afterwards.
        target.limit(target.position() + length);
        input.copyTo(target);
        target.limit(limit);
        return 0;
    }
}
