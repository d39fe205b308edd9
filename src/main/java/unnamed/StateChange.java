/*
 * Immutable pair of a source and the StateInfo it moved to.
 */
package unnamed;

/** A connectivity state change and the source it happened on. */
public final class StateChange {
    public final Object source;
    public final StateInfo state;

    public StateChange(Object source, StateInfo state) {
        this.source = source;
        this.state = state;
    }
}
