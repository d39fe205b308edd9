/*
 * collect is a suspend function, so it runs inside a coroutine.
 */
package unnamed

/** A cold stream of values, emitted into the collector on each collect. */
interface ValueFlow {
    suspend fun collect(collector: ValueCollector)
}
