/*
 * Fixes getKey to the single InterceptorKey.INSTANCE, so lookups by that key find the interceptor.
 */
package unnamed;

/** The context element that decides where work resumes; always under InterceptorKey. */
public interface ContextInterceptor extends ContextElement {
    @Override
    default Object getKey() {
        return InterceptorKey.INSTANCE;
    }
}
