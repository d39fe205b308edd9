/*
 * Executor that runs each runnable directly inside execute, so the runnable completes, or throws,
 * before execute returns; x points at the same object as INSTANCE.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Runs each task on the calling thread. */
public final class InlineExecutor implements Executor {
    public static final InlineExecutor INSTANCE = new InlineExecutor((byte) 0);
    public static final InlineExecutor x = INSTANCE;
    public final byte kind;

    public InlineExecutor(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
