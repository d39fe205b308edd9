/*
 * Links one element onto a rest context, forming a list searched newest first. get, minusKey and
 * toString recurse through left until they reach an element or the empty context.
 */
package unnamed;

/** A context of one element added to the rest (left). */
public final class CombinedExecutionContext implements ExecutionContext {
    public final ContextElement element;
    public final ExecutionContext left;

    public CombinedExecutionContext(ContextElement element, ExecutionContext left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public final ContextElement get(Object key) {
        // element is checked before left, so it shadows any element with the same key further
        // down.
        ContextElement found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public final ExecutionContext minusKey(Object key) {
        if (element.get(key) != null) return left;
        ExecutionContext newLeft = left.minusKey(key);
        // Returning this when nothing below changed avoids rebuilding the chain.
        if (newLeft == left) return this;
        // If the removal empties the rest, element alone stands as the whole context.
        return newLeft == EmptyExecutionContext.INSTANCE ? element : new CombinedExecutionContext(element, newLeft);
    }

    @Override
    public final String toString() {
        // left prints before element, so the list reads oldest first.
        return "[" + left + ", " + element + "]";
    }
}
