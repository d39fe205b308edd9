/*
 * One method that takes the receiver and the continuation and returns the block's result as
 * Object.
 */
package unnamed;

/** A suspend block with a receiver, as compiled: invoke(receiver, continuation). */
public interface ScopeBlock {
    Object invoke(Object receiver, Object continuation);
}
