package unnamed;

/** A timeout, a network error or a server-side status; the request may be retried. */
public final class RetryableFailure extends RequestFailure {
}
