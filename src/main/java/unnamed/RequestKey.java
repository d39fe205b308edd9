package unnamed;

/** Identifies the provider a route response comes from; compared by identity. */
public final class RequestKey {
}
