/*
 * An ImmutableSeq over a fresh zero-length array each time one is built.
 */
package unnamed;

/** The empty ImmutableSeq. */
public final class EmptySeq extends ImmutableSeq {
    public EmptySeq() {
        super(new Object[0]);
    }
}
