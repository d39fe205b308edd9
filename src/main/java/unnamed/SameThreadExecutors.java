/*
 * DIRECT runs each task synchronously, so execute returns only after the task has finished.
 */
package unnamed;

import java.util.concurrent.Executor;

/** An executor that runs each task at once on the calling thread. */
public final class SameThreadExecutors {
    public static final Executor DIRECT = Runnable::run;
}
