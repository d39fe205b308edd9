/*
 * A set of elements indexed by key; each context is immutable, so every change yields a new one.
 */
package unnamed;

/** An immutable set of context elements, one per key. */
public interface ExecutionContext {
    /** The element under key, or null. */
    ContextElement get(Object key);

    /** This context without the element under key. */
    ExecutionContext minusKey(Object key);

    /** This context with element added, replacing any element under its key; the interceptor stays outermost. */
    default ExecutionContext plus(ContextElement element) {
        // Merging is delegated to CombinerFunction kind 1 with this context and the element, and
        // the result is cast back.
        return (ExecutionContext) new CombinerFunction((byte) 1).invoke(this, element);
    }
}
