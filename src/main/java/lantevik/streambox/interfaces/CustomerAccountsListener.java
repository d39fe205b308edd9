/*
 * Two-step callback: onStart first, then onEnd with status, message and a list of ItemCustomerIptv
 * entries.
 */
package lantevik.streambox.interfaces;

import java.util.ArrayList;

import lantevik.streambox.item.ItemCustomerIptv;

public interface CustomerAccountsListener {
    void onStart();
    void onEnd(String success, String message, ArrayList<ItemCustomerIptv> services);
}
