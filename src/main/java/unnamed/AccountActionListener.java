package unnamed;

import lantevik.streambox.item.ItemCustomerIptv;

/** An action on one account row of the customer dashboard; the holder reloads the list after it. */
public final class AccountActionListener {
    public final DispatchHolder holder;

    public AccountActionListener(DispatchHolder holder) {
        this.holder = holder;
    }

    public final void onAction(ItemCustomerIptv item) {
        ((lantevik.streambox.activity.CustomerDashboardActivity) holder.target).loadAccounts();
    }
}
