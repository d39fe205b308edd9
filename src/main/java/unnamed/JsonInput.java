/*
 * Pull reader: callers peek at a token kind, then skip or read it.
 */
package unnamed;

/** Reads JSON one token at a time. */
public interface JsonInput {
    /** The kind of the next token; 9 is a JSON null. */
    int peekToken();

    void skipNull();

    String readString();
}
