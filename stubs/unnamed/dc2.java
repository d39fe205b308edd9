// Stand-in for the Google Mobile Ads SDK's (shaded Guava) listenable future.
package unnamed;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class dc2 extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> {
    public dc2(ListenableFuture<Object> delegate) {
        super(delegate);
    }
}
