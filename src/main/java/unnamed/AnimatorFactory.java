/*
 * Hands the error to the current thread's handler instead of throwing. When no handler was set
 * explicitly, that handler is the thread's group. The stack trace is printed only when no handler
 * comes back.
 */
package unnamed;

/** Reports a stream error that can no longer be delivered: it goes to the thread's uncaught-exception handler. */
public final class AnimatorFactory {

    public static void reportError(Throwable error) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        } else {
            error.printStackTrace();
        }
    }
}
