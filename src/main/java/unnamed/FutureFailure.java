/*
 * Wraps a non-null Throwable as a failure result; FAILURE is one shared instance.
 */
package unnamed;

public final class FutureFailure {
    public static final FutureFailure FAILURE = new FutureFailure(new FailureCarrier("Failure occurred while trying to finish a future.",
        (byte)1));

    public final Throwable cause;

    public FutureFailure(Throwable failure) {
        boolean enabled = DebugFlags.enabled;
        // A null failure throws NullPointerException here.
        failure.getClass();
        cause = failure;
    }
}
