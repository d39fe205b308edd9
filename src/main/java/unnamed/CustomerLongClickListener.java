/*
 * Callback for a long press on a customer account, given that item.
 */
package unnamed;

import lantevik.streambox.item.ItemCustomerIptv;

public interface CustomerLongClickListener {
    void onCustomerLongClick(ItemCustomerIptv customer);
}
