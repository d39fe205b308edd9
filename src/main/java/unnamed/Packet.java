/*
 * An immutable list of metadata entries; appending builds a new Packet and leaves this one
 * unchanged.
 */
package unnamed;

import java.util.Arrays;

/** Timed metadata: a list of entries. */
public final class Packet {
    public final CoordinateLike[] a;

    public Packet(CoordinateLike... entries) {
        this.a = entries;
    }

    public Packet a(CoordinateLike... entries) {
        if (entries.length == 0) {
            return this;
        }
        // The old entries come first and the new ones follow, so order is kept.
        CoordinateLike[] all = Arrays.copyOf(a, a.length + entries.length);
        System.arraycopy(entries, 0, all, a.length, entries.length);
        return new Packet(all);
    }

    public Packet b(Packet other) {
        // A null other leaves this packet as it is.
        return other == null ? this : a(other.a);
    }
}
