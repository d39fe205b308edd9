package unnamed;

/** A failed configuration fetch. */
public final class ResultError extends Exception {
}
