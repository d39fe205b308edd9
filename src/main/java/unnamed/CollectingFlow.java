/*
 * Declares one collect method that takes a collector and the coroutine continuation to resume.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A flow whose collect suspends and is entered again, with its continuation, when it resumes. */
public interface CollectingFlow {
    Object collect(Object collector, Continuation continuation);
}
