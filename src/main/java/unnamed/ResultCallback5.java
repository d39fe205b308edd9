package unnamed;

/** Identifies the client of one API; compared by identity. */
public final class ResultCallback5 {
}
