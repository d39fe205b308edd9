/*
 * Declares one producer taking a collector and a Kotlin Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ResultProvider {
    Object produce(ValueCollector collector, Continuation continuation);
}
