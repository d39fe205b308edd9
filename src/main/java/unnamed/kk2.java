/*
 * Inner observer that stores its own disposable in itself. On error or completion it leaves the
 * parent's inner set before telling the parent.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Observes one inner source of a FlatMapSubscriber (kind 2) and reports its end to the parent. */
public final class kk2 extends AtomicReference<ft0> implements a60, ft0 {

    public final FlatMapSubscriber parent;
    public final byte kind;

    public kk2(FlatMapSubscriber parent, byte kind) {
        this.parent = parent;
        this.kind = kind;
    }

    @Override
    public void g(ft0 d) {
        // Only the first disposable is kept. Any later one, or one that arrives after disposal, is
        // disposed at once.
        if (!compareAndSet(null, d)) d.a();
    }

    @Override
    public void onError(Throwable t) {
        parent.innerSet.c(this);
        parent.onError(t);
    }

    @Override
    public void c() {
        parent.innerSet.c(this);
        parent.c();
    }

    @Override
    public void a() {
        // Storing itself marks the observer as disposed, so a subscription that arrives later
        // fails the compare-and-set in g.
        ft0 d = getAndSet(this);
        if (d != null && d != this) d.a();
    }
}
