package unnamed;

public interface MatchableResult {
    boolean match(CharSequence charSequence, int start, int end, MatchState state);

    Object getResult();
    /** The text this result was built for, where it keeps one. */
    default String getPrefix() {
        return null;
    }
}
