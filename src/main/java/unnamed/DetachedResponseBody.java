/*
 * A response body holding only a content type and a length, for code that needs a body's metadata
 * after its bytes are gone.
 */
package unnamed;

/** A body that keeps only the type and length of the one it replaces; its bytes are gone. */
public final class DetachedResponseBody extends NetworkResponseBody {
    public final String contentType;
    public final long contentLength;

    public DetachedResponseBody(String contentType, long contentLength) {
        this.contentType = contentType;
        // Both values are fixed at construction and returned unchanged by the overrides.
        this.contentLength = contentLength;
    }

    @Override
    public final String contentType() {
        return contentType;
    }

    @Override
    public final long contentLength() {
        return contentLength;
    }
}
