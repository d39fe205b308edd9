/*
 * Pairs a key type URL, held as an e98 byte string, with the parser object for keys of that type.
 */
package unnamed;

/** Parses keys of one type URL with a function. */
public final class h08 {
    public final e98 typeUrl;
    public final Object parser;

    public h08(e98 typeUrl, Object parser) {
        this.typeUrl = typeUrl;
        this.parser = parser;
    }
}
