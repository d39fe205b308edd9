/*
 * Compares a character to the one stored separator by exact equality, with no case folding.
 */
package unnamed;

/** Matches one separator character. */
public final class SeparatorMatcher {
    public final char separator;

    public SeparatorMatcher(char separator) {
        this.separator = separator;
    }

    public final boolean matches(char c) {
        return c == separator;
    }
}
