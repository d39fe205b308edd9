package unnamed;

/** A candidate still waiting for its value; any offer replaces it. */
public final class PendingCandidate extends Candidate {
}
