package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ScopedContext {

    public static final Logger LOG = Logger.getLogger(ScopedContext.class.getName());

    /** Convenience value for root context. */
    public static final ScopedContext ROOT = new ScopedContext();

    /** Return the current context that is in scope, or the root context if none is attached. */
    public static ScopedContext current() {
        // An empty slot means the root context.
        ScopedContext current = (ScopedContext) ThreadLocalStorage.LOCAL_CONTEXT.get();
        if (current == null) {
            return ROOT;
        }
        return current;
    }

    /**
     * Make this the current context and return the prior context, or the root context if none
     * was attached.
     */
    public ScopedContext attach() {
        // The returned prior context must later be passed to detach to restore it.
        ThreadLocal local = ThreadLocalStorage.LOCAL_CONTEXT;
        ScopedContext previous = (ScopedContext) local.get();
        local.set(this);
        if (previous == null) {
            return ROOT;
        }
        return previous;
    }

    /**
     * Restore the given context. Logs an error if this context is not the current one.
     */
    public void detach(ScopedContext isContext) {
        if (isContext == null) {
            ErrorLog.reportNull("toAttach");
            return;
        }

        ThreadLocal local = ThreadLocalStorage.LOCAL_CONTEXT;
        ScopedContext current = (ScopedContext) local.get();
        // A mismatch is only logged. The given context is restored anyway.
        if ((current == null ? ROOT : current) != this) {
            ThreadLocalStorage.LOGGER.log(Level.SEVERE, "Context was not attached when detaching", new Throwable().fillInStackTrace());
        }
        // Root is stored as null, so restoring root empties the thread-local slot.
        if (isContext != ROOT) {
            local.set(isContext);
            return;
        }
        local.set(null);
    }
}
