// Stand-in for the ad SDK's pending signal collection.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface SignalFuture extends ListenableFuture {
}
