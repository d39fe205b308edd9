/*
 * Immutable pairing of a type URL with the function that parses its parameters.
 */
package unnamed;

/** Registers the parser of the parameters of one key type URL. */
public final class KeyDataParser {
    public final ByteSequence typeUrl;
    public final ParserFunction function;

    public KeyDataParser(ByteSequence typeUrl, ParserFunction function) {
        this.typeUrl = typeUrl;
        this.function = function;
    }
}
