package unnamed;

/** The options of one remote call. */
public final class ServiceRecord {
}
