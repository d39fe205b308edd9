/*
 * Shorter name for a flow collector of nullable values of any type.
 */
package unnamed

typealias FlowSink = kotlinx.coroutines.flow.FlowCollector<Any?>
