// Stand-in for the ad SDK's wrapper of its background executor service.
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ExecutorAdapter {
    public final ExecutorService delegate;

    public ExecutorAdapter(ExecutorService delegate) {
        this.delegate = delegate;
    }
}
