// Stand-in for the ad SDK's provider of the executor its listener calls run on.
package unnamed;

import java.util.concurrent.Executor;

public interface ExecutorProvider {
    Executor get();
}
