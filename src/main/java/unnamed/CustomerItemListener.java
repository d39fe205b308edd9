/*
 * Callback for a tap on a customer account, given the tapped item.
 */
package unnamed;

import lantevik.streambox.item.ItemCustomerIptv;

public interface CustomerItemListener {
    void onCustomerClick(ItemCustomerIptv customer);
}
