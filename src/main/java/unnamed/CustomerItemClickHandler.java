/*
 * Routes list events to the activity held in owner.target: a tap activates that customer's
 * account, and a long press creates a trial for them.
 */
package unnamed;

import lantevik.streambox.activity.CustomerDashboardActivity;
import lantevik.streambox.item.ItemCustomerIptv;

/**
 * Forwards customer click events to the owning {@link CustomerDashboardActivity}.
 */
public  final class CustomerItemClickHandler implements CustomerItemListener, CustomerLongClickListener {

    /**
     * Both callbacks cast target to CustomerDashboardActivity, so any other target type fails with
     * a ClassCastException.
     */
    public final ListenerDispatcher owner;

    public CustomerItemClickHandler(ListenerDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public void onCustomerClick(ItemCustomerIptv customer) {
        ((CustomerDashboardActivity) owner.target).activateAccount(customer);
    }

    @Override
    public void onCustomerLongClick(ItemCustomerIptv customer) {
        ((CustomerDashboardActivity) owner.target).createTrial(customer);
    }
}
