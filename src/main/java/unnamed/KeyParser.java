package unnamed;

/** Registers the parser of one key type URL. */
public final class KeyParser {
    public final ByteSequence typeUrl;
    public final ParserFunction function;

    public KeyParser(ByteSequence typeUrl, ParserFunction function) {
        this.typeUrl = typeUrl;
        this.function = function;
    }
}
