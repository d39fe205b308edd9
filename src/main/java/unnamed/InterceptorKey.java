/*
 * Has no fields and no equals override, so the single INSTANCE matches only itself.
 */
package unnamed;

/** The key of a context's interceptor. */
public final class InterceptorKey {
    public static final InterceptorKey INSTANCE = new InterceptorKey();
}
