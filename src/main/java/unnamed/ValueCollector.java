/*
 * Kotlin code can call emit as a suspend function that takes one value.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Receives the values a flow emits; emit may suspend. */
public interface ValueCollector {
    Object emit(Object value, Continuation continuation);
}
