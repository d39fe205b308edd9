/*
 * Node pairing a task with the executor that runs it, chained through next; EMPTY has both set to
 * null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorNode {
    public static final ExecutorNode EMPTY = new ExecutorNode();
    public final Executor executor;
    public ExecutorNode next;
    public final Runnable task;

    public ExecutorNode() {
        this.task = null;
        this.executor = null;
    }

    public ExecutorNode(Runnable runnable, Executor executor) {
        this.task = runnable;
        this.executor = executor;
    }
}
