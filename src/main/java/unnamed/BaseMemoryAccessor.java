/*
 * Abstract raw-memory reader built on a supplied Unsafe. Subclasses read one byte at an address or
 * copy a run of bytes into an array, and variant tells the implementations apart.
 */
package unnamed;

import sun.misc.Unsafe;

/** Reads raw memory; variant tells the platform's accessors apart. */
public abstract class BaseMemoryAccessor {
    public final Unsafe unsafe;
    public final byte variant;

    public BaseMemoryAccessor(Unsafe unsafe, byte variant) {
        this.unsafe = unsafe;
        this.variant = variant;
    }

    public abstract byte getByte(long address);

    /** Copies length bytes from address into target at offset. */
    public abstract void copyMemory(long address, byte[] target, long offset, long length);
}
