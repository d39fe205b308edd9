/*
 * Shorter name for a flow of nullable values of any type.
 */
package unnamed

typealias FlowSource = kotlinx.coroutines.flow.Flow<Any?>
