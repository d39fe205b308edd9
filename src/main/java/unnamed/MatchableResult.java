package unnamed;

public interface MatchableResult {
    boolean match(CharSequence charSequence, int start, int end, MatchState state);

    Object getResult();
}
