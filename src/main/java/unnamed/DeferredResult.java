/*
 * Guava's AbstractFuture keeps setException protected. This public override lets any holder fail
 * the result, and it returns false if the result was already complete.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/** A result that completes later; listeners run when it does. */
public class DeferredResult extends AbstractFuture<Object> {
    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
