package unnamed;

/** The server answered with another 4xx status; retrying will not help. */
public final class ClientFailure extends RequestFailure {
}
