/*
 * Static helpers that throw or log under one tag. fail cancels with a message, rethrow passes any
 * throwable on unchanged, checkBounds validates a position, and the rest log through
 * android.util.Log.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.CancellationException;

/** Failure helpers shared by readers, loaders and stream writers. */
public final class BufferUtils {
    private static final String TAG = "BufferUtils";

    public static void fail(String message) {
        throw new CancellationException(message);
    }

    /** Throws t unchanged, checked or not. */
    public static void rethrow(Throwable t) {
        // With T inferred as RuntimeException the compiler needs no throws clause, and the cast is
        // erased at run time, so checked exceptions pass through unwrapped.
        BufferUtils.<RuntimeException>sneaky(t);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable t) throws T {
        throw (T) t;
    }

    public static void checkBounds(int position, int limit) {
        // A position equal to limit is accepted, as at the end of the data; only a negative
        // position or one past limit throws.
        if (position < 0 || position > limit) {
            throw new IndexOutOfBoundsException("position " + position + " limit " + limit);
        }
    }

    public static void logError(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(Object value, String message) {
        Log.w(TAG, message + " " + value);
    }

    public static void report(Throwable t) {
        Log.e(TAG, "failure", t);
    }

    public static void reportError(Throwable t) {
        Log.w(TAG, "write failed", t);
    }
}
