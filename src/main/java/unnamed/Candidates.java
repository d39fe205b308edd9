/*
 * EMPTY is one shared PendingCandidate, created when this class loads.
 */
package unnamed;

public final class Candidates {
    /** The head before any candidate was offered. */
    public static final Candidate EMPTY = new PendingCandidate();
}
