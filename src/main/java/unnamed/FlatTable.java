/*
 * reset must run before __offset, because reset finds the table's vtable and __offset reads that
 * vtable's slots.
 */
package unnamed;

import java.nio.ByteBuffer;

/** A table in a FlatBuffers buffer: offset is its position, the vtable gives its fields' offsets. */
public class FlatTable {
    public ByteBuffer buffer;
    public int offset;
    public int vtableStart;
    public int vtableSize;

    public final void reset(int offset, ByteBuffer buffer) {
        this.buffer = buffer;
        this.offset = offset;
        // For example, an int at offset 100 holding 12 puts the vtable at 88.
        vtableStart = offset - buffer.getInt(offset);
        vtableSize = buffer.getShort(vtableStart);
    }

    /** The field's offset within the table, or 0 when the table lacks it. */
    public final int __offset(int vtableOffset) {
        // Slots at or past vtableSize read as 0, the same as an absent field.
        return vtableOffset < vtableSize ? buffer.getShort(vtableStart + vtableOffset) : 0;
    }
}
