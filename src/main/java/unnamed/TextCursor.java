/*
 * Scans a string left to right, testing and consuming tokens at position, while commit records how
 * far the scan has been accepted.
 */
package unnamed;

/** A read position in a text; moves are tentative until commit() makes them the committed position. */
public final class TextCursor {
    public final String text;
    public int position;
    public int committed;

    public TextCursor(String text) {
        this.text = text;
    }

    public boolean startsWith(String prefix) {
        return text.startsWith(prefix, position);
    }

    /**
     * No bounds check here; once position is past the end, startsWith and consume simply return
     * false.
     */
    public void skip(int length) {
        position += length;
    }

    public boolean consume(String token) {
        // Advances only on a match: for text "abc", consume("ab") moves position from 0 to 2, and
        // a failed consume leaves it unchanged.
        if (!text.startsWith(token, position)) return false;
        position += token.length();
        return true;
    }

    public void commit() {
        committed = position;
    }
}
