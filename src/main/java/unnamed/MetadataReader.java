/*
 * Walks an OpenType table directory to find the meta table, then its data-map records. It returns
 * a slice covering the first record whose tag is one of the two accepted tags, and throws
 * IOException when the loop ends without a match.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Finds the emoji metadata ("meta" table) in an OpenType font file. */
public final class MetadataReader {
    private MetadataReader() {}

    public static ByteBuffer read(ByteBuffer font) throws IOException {
        // A duplicate gives an independent position and byte order, so the caller's buffer is left
        // where it was.
        ByteBuffer buffer = font.duplicate().order(ByteOrder.BIG_ENDIAN);
        buffer.position(4);
        int tables = buffer.getShort() & 0xFFFF;
        // Table records start at byte 12; each is 16 bytes of tag, checksum, offset and length, of
        // which only tag and offset are kept.
        buffer.position(12);
        for (int i = 0; i < tables; i++) {
            int tag = buffer.getInt();
            buffer.getInt();
            long offset = buffer.getInt() & 0xFFFFFFFFL;
            buffer.getInt();
            if (tag == 0x6D657461) {
                // meta header: version, flags, reserved, count, then (tag, offset, length) records
                buffer.position((int) offset + 12);
                int count = buffer.getInt();
                for (int j = 0; j < count; j++) {
                    int dataTag = buffer.getInt();
                    long dataOffset = buffer.getInt() & 0xFFFFFFFFL;
                    int length = buffer.getInt();
                    if (dataTag == 0x456D6A69 || dataTag == 0x656D6A69) {
                        // Data-map offsets count from the start of the meta table, so the table's
                        // own offset is added.
                        buffer.position((int) (offset + dataOffset));
                        ByteBuffer slice = buffer.slice();
                        // The slice starts at the data and is cut to the record's length, so reads
                        // cannot run into what follows.
                        slice.limit(length);
                        return slice;
                    }
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
