/*
 * Static helpers plus an instance hook: checkArity delegates to Kotlin's TypeIntrinsics arity
 * check, requireNonNull throws a bare NullPointerException, and validate releases the shared wake
 * lock for a wakeful intent.
 */
package unnamed;

import android.content.Intent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.TypeIntrinsics;

/** Checks on requests and their results; also the base of some value types. */
public class RequestValidator {

    public static Object checkArity(int arity, Object function) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }

    public static Object requireNonNull(Object value) {
        if (value == null) throw new NullPointerException();
        return value;
    }

    /** A wakeful intent has been handled: its wake lock is released once. */
    public static void validate(Intent intent) {
        // Holding LOCK and clearing the extra before releasing means a second call with the same
        // intent releases nothing.
        synchronized (WakefulLock.LOCK) {
            if (WakefulLock.wakeLock != null && intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)) {
                intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
                WakefulLock.wakeLock.release();
            }
        }
    }

    /**
     * The undispatched coroutine that must restore the thread context itself, if the continuation
     * runs in one; none is started here, so the caller restores it.
     */
    public static RequestValidator updateUndispatchedCompletion(Continuation continuation, CoroutineContext context, Object oldValue) {
        return null;
    }

    /** Whether the caller must restore the thread context. */
    public boolean clearThreadContext() {
        // Returns true in this class; a subclass may answer otherwise.
        return true;
    }
}
