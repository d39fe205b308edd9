/*
 * Wraps a flow collector and checks each emission before passing the value on to the real sink.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext

/** Passes values on to sink while the block that owns it runs, and only from the context it was collected in. */
class CheckedSink(private val sink: FlowSink, private val collectContext: CoroutineContext) : FlowSink {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Flow emitted after its block ended" }
        // Both contexts are compared without their Job, so an emission from the collecting context
        // passes even under a different Job, while any other context element makes it fail.
        check(currentCoroutineContext().minusKey(Job) == collectContext.minusKey(Job)) {
            "Flow invariant is violated: emission from another coroutine is not allowed"
        }
        sink.emit(value)
    }

    /**
     * After this call, every emit fails with IllegalStateException from check.
     */
    fun releaseIntercepted() {
        released = true
    }
}
