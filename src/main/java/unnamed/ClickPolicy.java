/*
 * Builds splitters whose strategy starts a SplitIterator at offset 0 over the given text, using
 * the separator matcher captured by withSeparator.
 */
package unnamed;

/** A splitter: its strategy cuts a text at every character the separator matches. */
public final class ClickPolicy {
    public final Object strategy;

    public ClickPolicy(Object strategy) {
        this.strategy = strategy;
    }

    public static ClickPolicy withSeparator(SeparatorMatcher matcher) {
        return new ClickPolicy((SplitStrategy) (splitter, sequence) -> new SplitIterator(sequence, matcher, 0));
    }
}
