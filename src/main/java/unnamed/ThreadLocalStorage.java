/*
 * Holds one shared ThreadLocal, so each thread sees only the value it set itself, plus a class
 * logger.
 */
package unnamed;

import java.util.logging.Logger;

/** Where ScopedContext keeps each thread's current context; null stands for the root context. */
public final class ThreadLocalStorage {
    public static final Logger LOGGER = Logger.getLogger(ThreadLocalStorage.class.getName());
    public static final ThreadLocal LOCAL_CONTEXT = new ThreadLocal();
}
