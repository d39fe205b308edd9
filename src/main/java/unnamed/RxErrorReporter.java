/*
 * Prints the error's stack trace, then passes the error to the calling thread's uncaught-exception
 * handler; reportError only calls report.
 */
package unnamed;

/** Errors that no observer can take any more go to the current thread's uncaught-exception handler. */
public final class RxErrorReporter {
    private RxErrorReporter() {}

    public static void report(Throwable error) {
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }

    public static void reportError(Throwable error) {
        report(error);
    }
}
