/*
 * Has no equals override, so markers match only by identity. toString wraps the symbol in angle
 * brackets, so a symbol x prints as <x>.
 */
package unnamed;

/** A named marker value, compared by identity; kind 3 marks job and completion states. */
public final class CompletionState {
    public final String symbol;
    public final byte kind;

    public CompletionState(String symbol, byte kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
