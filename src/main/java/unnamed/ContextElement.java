/*
 * A one-element context compares keys by identity (==): get returns itself, and minusKey returns
 * the empty context, only for its exact key object.
 */
package unnamed;

/** A context of one element. */
public interface ContextElement extends ExecutionContext {
    Object getKey();

    @Override
    default ContextElement get(Object key) {
        return getKey() == key ? this : null;
    }

    @Override
    default ExecutionContext minusKey(Object key) {
        return getKey() == key ? EmptyExecutionContext.INSTANCE : this;
    }
}
