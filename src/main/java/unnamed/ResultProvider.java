package unnamed;

public interface ResultProvider {
    /**
     * Returns an untyped Object; callers must know which type to expect.
     */
    Object produce(ResultRequest resultRequest, CoroutineContinuation continuation);
}
