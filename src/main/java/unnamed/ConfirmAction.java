/*
 * Implementers put the deletion itself in performDeleteAction.
 */
package unnamed;

/** The action a delete confirmation runs. */
public interface ConfirmAction {
    void performDeleteAction();
}
