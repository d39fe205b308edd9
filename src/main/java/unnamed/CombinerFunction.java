/*
 * A two-argument function whose behaviour is picked by the kind byte fixed at construction, with
 * a1 as the value built so far and a2 as a ContextElement. Kind 0 builds a comma-separated string,
 * and kind 1 merges an element into an ExecutionContext while keeping any interceptor outermost.
 * Kinds 3 and 4 add the element through plus, and kind 5 counts. The remaining kinds return a1
 * unchanged, or, for kind 7, expect a null a1 and return null.
 */
package unnamed;

public final class CombinerFunction implements BinaryFunction {

    public final byte kind;

    public CombinerFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object a1, Object a2) {
        switch (this.kind) {
            case 0:
                String acc = (String) a1;
                ContextElement element = (ContextElement) a2;

                // The getClass call throws NullPointerException on a null accumulator before any
                // string work starts.
                acc.getClass();

                // An empty accumulator gets no leading separator: "" with X gives "X", and then
                // "X" with Y gives "X, Y".
                if (acc.length() == 0) {
                    return element.toString();
                }

                // Append with ", " separator
                StringBuilder sb = new StringBuilder(acc);
                sb.append(", ");
                sb.append(element);
                return sb.toString();
            case 1:
                ExecutionContext persistentContext = (ExecutionContext) a1;
                ContextElement nextElement = (ContextElement) a2;

                // The result starts as the element itself, so it is returned alone when nothing
                // else is left in the context.
                ExecutionContext working = nextElement;

                persistentContext.getClass();
                working.getClass();

                // Drops the element's key from the context, then re-adds the element and any interceptor
                ExecutionContext otherTree = persistentContext.minusKey(nextElement.getKey());

                EmptyExecutionContext identity = EmptyExecutionContext.INSTANCE;

                // This is an identity comparison with the empty singleton, so only that exact
                // instance counts as empty.
                if (otherTree != identity) {
                    InterceptorKey fetchKey = InterceptorKey.INSTANCE;
                    ContextInterceptor foundIndex = (ContextInterceptor) otherTree.get(fetchKey);

                    if (foundIndex == null) {
                        working = new CombinedExecutionContext(nextElement, otherTree);
                    } else {
                        ExecutionContext subTree = otherTree.minusKey(fetchKey);
                        if (subTree == identity) {
                            // If the interceptor was the only other entry, it wraps the bare
                            // element.
                            working = new CombinedExecutionContext(foundIndex, working);
                        } else {
                            working = new CombinedExecutionContext(foundIndex, new CombinedExecutionContext(nextElement, subTree));
                        }
                    }
                }
                return working;
            case 2:
                boolean isUnique = (Boolean) a1;
                ContextElement at = (ContextElement) a2;

                return isUnique;
            case 3:
                return ((ExecutionContext) a1).plus((ContextElement) a2);
            case 4:
                return ((ExecutionContext) a1).plus((ContextElement) a2);
            case 5:
                int count = (Integer) a1;
                ContextElement entry = (ContextElement) a2;

                // The element is ignored and each call adds one, so three calls starting from 0
                // give 3.
                return count + 1;
            case 6:
                ContextElement bcElement = (ContextElement) a2;
                return a1;
            case 7:
                if (a1 == null) {
                    ContextElement el = (ContextElement) a2;
                } else {
                    // A non-null a1 is reported, but null is returned either way.
                    ErrorUtils.reportUnexpected();
                }
                return null;
            default:
                ContextSnapshot bt = (ContextSnapshot) a1;
                ContextElement el2 = (ContextElement) a2;
                return bt;
        }
    }
}
