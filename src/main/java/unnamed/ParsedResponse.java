/*
 * Pairs a parse result with the exception raised while parsing; both are fixed at construction.
 */
package unnamed;

/** A network response parsed for its request: the result, or the error when parsing failed. */
public final class ParsedResponse {
    public final Object result;
    public final Exception error;

    public ParsedResponse(Object result, Exception error) {
        this.result = result;
        this.error = error;
    }
}
