/*
 * Base type for values that carry a mutable public int rank.
 */
package unnamed;

/** A value offered to the holder; the rank decides which ranked candidate wins. */
public abstract class Candidate {
    public int rank;
}
