/*
 * Subclasses supply takeState; the two helpers then read that state either as a failure or as a
 * value.
 */
package unnamed;

/** A task that resumes a continuation with the state it takes; a CompletedFailure state resumes it with that failure. */
public abstract class ResultTask {
    public abstract Object takeState();

    public Throwable exceptionalResult(Object state) {
        // Any other state, null included, gives null, which means no failure.
        return state instanceof CompletedFailure ? ((CompletedFailure) state).cause : null;
    }

    public Object successfulResult(Object state) {
        return state;
    }
}
