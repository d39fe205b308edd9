/*
 * Adapts plain futures to ChainableFuture, so FutureUtils can attach listeners to them.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Future;

/** A future that FutureUtils chains further steps onto. */
public class ChainableFuture extends ResultFuture implements ListenableFuture {
    public static ChainableFuture from(Future source) {
        // A future that is already chainable is returned as is, with no wrapper.
        if (source instanceof ChainableFuture) {
            return (ChainableFuture) source;
        }
        ChainableFuture result = new ChainableFuture();
        // The result completes when source does.
        FutureUtils.forward(source, result);
        return result;
    }
}
