/*
 * Describes a body only by its declared type and length; no bytes are read here.
 */
package unnamed;

/** The body of a response: its content type and length, -1 when unknown. */
public abstract class NetworkResponseBody {
    public abstract String contentType();

    public abstract long contentLength();
}
