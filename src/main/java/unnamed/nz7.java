/*
 * Pairs a type URL with the parser object used for parameters of that type.
 */
package unnamed;

/** Parses key parameters of one type URL with a function. */
public final class nz7 {
    public final e98 typeUrl;
    public final Object parser;

    public nz7(e98 typeUrl, Object parser) {
        this.typeUrl = typeUrl;
        this.parser = parser;
    }
}
