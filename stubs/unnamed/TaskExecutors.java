// Stand-in for Play services' task executors.
package unnamed;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor BACKGROUND = Constants.defaultExecutor;
}
