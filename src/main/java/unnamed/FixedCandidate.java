package unnamed;

/** A candidate that is never replaced. */
public final class FixedCandidate extends Candidate {
}
