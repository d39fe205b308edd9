/*
 * A single shared instance, created eagerly, that guards its load state and callback set with a
 * read-write lock. getLoadState takes the read lock, so readers don't block one another but do
 * wait while a writer holds the write lock.
 */
package unnamed;

import java.util.HashSet;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/** The process-wide registry whose load state filtered views follow; callbacks change under lock. */
public final class CompatRegistry {
    public static final int LOAD_STATE_LOADING = 0;
    public static final int LOAD_STATE_SUCCEEDED = 1;
    private static final CompatRegistry INSTANCE = new CompatRegistry();
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * A set, so each callback is held at most once.
     */
    public final HashSet<InitCallback> callbacks = new HashSet<>();
    /**
     * Starts as succeeded, and nothing here moves it back to loading.
     */
    private int loadState = LOAD_STATE_SUCCEEDED;

    public static CompatRegistry get() {
        return INSTANCE;
    }

    public final int getLoadState() {
        lock.readLock().lock();
        try {
            return loadState;
        } finally {
            lock.readLock().unlock();
        }
    }
}
