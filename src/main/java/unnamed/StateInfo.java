/*
 * Immutable pair of a connectivity state and a StatusError; the error matters for transient
 * failures.
 */
package unnamed;

/** A connectivity state, with the error that caused it when it is a transient failure. */
public final class StateInfo {
    public final CallRequest state;
    public final StatusError status;

    public StateInfo(CallRequest state, StatusError status) {
        this.state = state;
        this.status = status;
    }
}
