/*
 * Reads single bytes and byte ranges through libcore Memory peek calls, narrowing each long
 * address, offset and length to int before the call, so only their low 32 bits are passed.
 */
package unnamed;

import libcore.io.Memory;

import sun.misc.Unsafe;

public final class LibcoreMemoryAccessor extends BaseMemoryAccessor {
    @Override
    public final byte getByte(long address) {
        return Memory.peekByte((int) address);
    }

    @Override
    public final void copyMemory(long address, byte[] target, long offset, long length) {
        Memory.peekByteArray((int) address, target, (int) offset, (int) length);
    }

    public LibcoreMemoryAccessor(Unsafe unsafe, byte variant) {
        super(unsafe, variant);
    }
}
