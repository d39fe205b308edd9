// Stand-in for the ad SDK's future of a loaded ad; reference holds the ad's overlay info.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class AdFuture extends ResultFuture {
    public final AtomicReference reference = new AtomicReference();
}
