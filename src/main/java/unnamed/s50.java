package unnamed;

/** A source that only completes or fails; c(observer) subscribes. */
public interface s50 {
    void c(a60 observer);
}
