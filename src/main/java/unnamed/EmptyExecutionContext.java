/*
 * Acts as the identity context: lookups find nothing, removing a key changes nothing, and adding
 * an element gives back that element as the whole context.
 */
package unnamed;

/** The context with no elements. */
public final class EmptyExecutionContext implements ExecutionContext {
    public static final EmptyExecutionContext INSTANCE = new EmptyExecutionContext();

    @Override
    public final ContextElement get(Object key) {
        return null;
    }

    @Override
    public final ExecutionContext minusKey(Object key) {
        return this;
    }

    @Override
    public final ExecutionContext plus(ContextElement element) {
        // This works because the declared return type makes every ContextElement also an
        // ExecutionContext.
        return element;
    }

    @Override
    public final String toString() {
        return "EmptyExecutionContext";
    }
}
