/*
 * Wraps one SizePair, fixed at construction, and adds no behaviour.
 */
package unnamed;

public final class SizeHolder {
    public final SizePair size;

    public SizeHolder(SizePair size) {
        this.size = size;
    }
}
