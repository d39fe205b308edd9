/*
 * Two-step callback: onStart first, then onEnd with status, message and a list of
 * ItemCustomerDevice rows.
 */
package lantevik.streambox.interfaces;

import java.util.ArrayList;

import lantevik.streambox.item.ItemCustomerDevice;

public interface CustomerDevicesListener {
    void onStart();
    void onEnd(String status, String message, ArrayList<ItemCustomerDevice> devices);
}
