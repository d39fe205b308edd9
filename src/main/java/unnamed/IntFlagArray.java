/*
 * Ten int slots plus a bit in flags for each slot that was set. Indices outside 0 to 9 are ignored
 * without error.
 */
package unnamed;

public final class IntFlagArray {
    public final int[] values = new int[10];
    public int flags;

    public final void setValue(int index, int value) {
        if (index >= 0 && index < this.values.length) {
            this.flags |= 1 << index;
            this.values[index] = value;
        }
    }

    public final int getFallbackValue() {
        // 0x10 is the bit for index 4, so this returns slot 4 only if it was set and 65535
        // otherwise.
        return (this.flags & 0x10) != 0 ? this.values[4] : 65535;
    }
}
