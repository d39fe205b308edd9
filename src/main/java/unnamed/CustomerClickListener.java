/*
 * Handles taps on one customer row of an adapter, choosing an action by the mode byte. Modes 0 and
 * any other unlisted value forward to the adapter's click listener, 1 to its long-click listener,
 * 2 toggles the favorite flag by a remote request, 3 opens the edit screen and 4 shows a delete
 * confirmation. Each branch does nothing when the matching adapter callback is null. Modes 2 to 4
 * reach the CustomerDashboardActivity through the owner of the action's listener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import lantevik.streambox.activity.AddCustomerAccountActivity;
import lantevik.streambox.activity.CustomerDashboardActivity;
import lantevik.streambox.item.ItemCustomerIptv;

public final class CustomerClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick; fixed at construction.
     */
    public final byte mode;
    public final Adapter holder;
    public final ItemCustomerIptv customer;
    public final CustomerViewHolder listener;

    public CustomerClickListener(
            Adapter holder, ItemCustomerIptv customer,
            CustomerViewHolder viewHolder, byte mode) {
        this.mode = mode;
        this.holder = holder;
        this.customer = customer;
        this.listener = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        ActionListener action;
        ViewHolderBase viewHolder;
        DashboardAction dashboardAction;
        CustomerItemListener itemListener;

        switch (mode) {
            case 0:
                itemListener = holder.clickListener;
                if (itemListener != null) {
                    listener.getPosition();
                    // Passes only the customer item; the row position is not forwarded.
                    itemListener.onCustomerClick(customer);
                }
                break;
            case 1:
                CustomerLongClickListener trialListener = holder.longClickListener;
                if (trialListener != null) {
                    listener.getPosition();
                    trialListener.onCustomerLongClick(customer);
                }
                break;
            case 2:
                dashboardAction = holder.favoriteAction;
                if (dashboardAction != null) {
                    viewHolder = listener;
                    viewHolder.getPosition();
                    action = dashboardAction.listener;
                    CustomerDashboardActivity activity = (CustomerDashboardActivity) action.owner;
                    int zero = CustomerDashboardActivity.ZERO;
                    // The request sends the opposite of the current flag: a customer who is a
                    // favorite gets "0" and one who is not gets "1".
                    String favorite = "0";
                    if (!customer.isFavorite()) {
                        favorite = "1";
                    }
                    // The request carries the stored customer id and auth token plus the service
                    // id; DispatchListener in mode 8 receives the result.
                    new RemoteTask(
                            new DispatchListener(activity, (byte) 8),
                            activity.requestBuilder.accountRequest(
                                    "customer_set_favorite",
                                    activity.preferences.getCustomerId(),
                                    activity.preferences.getCustomerAuthToken(),
                                    customer.getServiceId(),
                                    "", "", "", "", "",
                                    favorite, "", "")
                    ).execute();
                }
                break;
            case 3:
                dashboardAction = holder.editAction;
                if (dashboardAction != null) {
                    listener.getPosition();
                    action = dashboardAction.listener;
                    CustomerDashboardActivity activity = (CustomerDashboardActivity) action.owner;
                    int zero = CustomerDashboardActivity.ZERO;
                    // Every extra is copied from the customer so the add screen opens pre-filled;
                    // "edit_id" carries the service id.
                    Intent intent = new Intent(activity, AddCustomerAccountActivity.class);
                    intent.putExtra("edit_id", customer.getServiceId());
                    intent.putExtra("name", customer.getServiceName());
                    intent.putExtra("type", customer.getUserType());
                    intent.putExtra("username", customer.getUserName());
                    intent.putExtra("password", customer.getUserPassword());
                    intent.putExtra("url", customer.getDnsBase());
                    activity.startActivity(intent);
                }
                break;
            case 4:
                dashboardAction = holder.dialogAction;
                if (dashboardAction != null) {
                    listener.getPosition();
                    action = dashboardAction.listener;
                    CustomerDashboardActivity activity = (CustomerDashboardActivity) action.owner;
                    int zero = CustomerDashboardActivity.ZERO;
                    // The confirm action is a MultiTaskAdapter in mode 6 holding this customer, so
                    // the deletion target is fixed when the dialog opens.
                    DialogHelper.showDeleteDialog(activity,
                            new MultiTaskAdapter(activity, customer, (byte) 6)
                    );
                }
                break;
            default:
                // Same handling as mode 0, so any unlisted mode acts as a plain click.
                itemListener = holder.clickListener;
                if (itemListener != null) {
                    listener.getPosition();
                    itemListener.onCustomerClick(customer);
                }
                break;
        }
    }
}
