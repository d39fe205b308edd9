// Stand-in for the ad SDK's adapter load (kind 5); no ad can be loaded here, so it fails.
package unnamed;

import java.util.concurrent.Callable;

public final class LoadTask implements Callable<Object> {
    public LoadTask(SignalLoader loader, ResourcePair metadata, LoadRequest request, byte kind) {
    }

    @Override
    public Object call() {
        throw new IllegalStateException("No ad to load");
    }
}
