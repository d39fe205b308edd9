// Stand-in for the ad SDK's adapter load (kind 5); no ad can be loaded here, so it fails.
package unnamed;

import java.util.concurrent.Callable;

public final class LoadTask implements Callable<Object> {
    public final SignalLoader loader;
    public final ResourcePair metadata;
    public final LoadRequest request;
    public final byte kind;

    public LoadTask(SignalLoader loader, ResourcePair metadata, LoadRequest request, byte kind) {
        this.loader = loader;
        this.metadata = metadata;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object call() {
        throw new IllegalStateException("No ad to load");
    }
}
