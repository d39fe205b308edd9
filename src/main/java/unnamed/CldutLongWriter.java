/*
 * Writes its stored long into the holder's preferences editor under the key "cldut"; the holder
 * must be a BundleHolder.
 */
package unnamed;

public final class CldutLongWriter implements BundleWriter {
    public final long value;

    public CldutLongWriter(long value) {
        this.value = value;
    }

    @Override // unnamed.BundleWriter
    public final void write(Object holder) {
        ((BundleHolder) holder).editor.putLong("cldut", this.value);
    }
}
