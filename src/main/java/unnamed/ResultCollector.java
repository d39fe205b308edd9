package unnamed;

/** Takes the values a producer emits. */
public interface ResultCollector {
    Object emit(Object value, CoroutineContinuation continuation);
}
