/*
 * Immutable Source pairing one SourceRequest with its SourceOptions, both kept exactly as passed
 * in.
 */
package unnamed;

/** A source made for one request with its options. */
public final class RequestSource implements Source {
    public final SourceRequest request;
    public final SourceOptions options;

    public RequestSource(SourceRequest request, SourceOptions options) {
        this.request = request;
        this.options = options;
    }
}
