/*
 * An immutable value pair with equality based on content, so matching groups compare equal and
 * give equal hashes.
 */
package unnamed;

/** One captured group of a match: its text and where it stands in the input. */
public final class CapturedGroup {
    public final String value;
    public final IndexRange range;

    /**
     * Both arguments must be non-null, because equals and hashCode dereference both fields.
     */
    public CapturedGroup(String value, IndexRange range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CapturedGroup && value.equals(((CapturedGroup) o).value)
                && range.equals(((CapturedGroup) o).range);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so objects that are equal always have equal hash codes.
        return value.hashCode() * 31 + range.hashCode();
    }
}
