package unnamed;

/** The server answered 401 or 403. */
public final class AuthFailure extends RequestFailure {
}
