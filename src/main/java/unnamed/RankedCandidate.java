/*
 * Its constructor only sets the rank field inherited from Candidate.
 */
package unnamed;

/** A candidate replaced only by one of strictly higher rank. */
public final class RankedCandidate extends Candidate {
    public RankedCandidate(int rank) {
        this.rank = rank;
    }
}
