/*
 * A single-method callback whose implementers receive each seek map in turn.
 */
package unnamed;

/** Hands a seek map on to its listeners. */
public interface EventDispatcher {
    void dispatch(SeekMap2 seekMap);
}
