package unnamed;

/** A result that components register with their host. */
public final class ResultSubject {
}
