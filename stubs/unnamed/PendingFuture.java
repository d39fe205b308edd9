// Stand-in for the Google Mobile Ads SDK's settable future.
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class PendingFuture extends CompletableFuture<Object> {
}
