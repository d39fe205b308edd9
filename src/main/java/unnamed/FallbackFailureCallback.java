/*
 * Failure callback that tries, through parent.V, to hand the request to a child that v62.M takes
 * from the fallback. It tries once before and once after calling request.v.d with nb2(2). If both
 * attempts fail, it passes parent.v(request, token) to parent.i.
 */
package unnamed;

public final class FallbackFailureCallback extends r62 {
    public final y00 fallback;
    public final Object token;
    public final u62 request;
    public final v62 parent;

    public FallbackFailureCallback(v62 parent, u62 request, y00 fallback, Object token) {
        this.parent = parent;
        this.request = request;
        this.fallback = fallback;
        this.token = token;
    }

    @Override
    public final void n(Throwable cause) {
        y00 child;
        if ((child = v62.M(this.fallback)) != null && this.parent.V(this.request, child, this.token)) {
            return;
        }

        this.request.v.d(new nb2(2), 2);
        if ((child = v62.M(this.fallback)) != null && this.parent.V(this.request, child, this.token)) {
            return;
        }

        this.parent.i(this.parent.v(this.request, this.token));
    }

    @Override
    public final boolean m() {
        // Always returns false.
        return false;
    }
}
