/*
 * Holds only the ActionListener that performs the action and keeps no state of its own.
 */
package unnamed;

/**
 * A row action of the customer dashboard, run by the listener that holds the dashboard.
 */
public final class DashboardAction {
    public final ActionListener listener;

    public DashboardAction(ActionListener listener) {
        this.listener = listener;
    }
}
