/*
 * Binds a list of customer devices to RecyclerView rows. Each row is a plain TextView inside a
 * CustomerAccountAdapter.Holder, showing the device name and, when known, its last login on a
 * second line.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lantevik.streambox.item.ItemCustomerDevice;

/** The customer's device list: one row per device, its name and last login; a tap removes another device. */
public final class DeviceAdapter extends RecyclerView.Adapter<CustomerAccountAdapter.Holder> {
    public final Context context;
    /**
     * A raw list; every element must be an ItemCustomerDevice, or binding throws on the cast.
     */
    public final ArrayList list;
    /**
     * Only tested for null here. While it is null no row is clickable, and the current device's
     * row never is.
     */
    public CategoryListener clickListener;

    public DeviceAdapter(Context context, ArrayList list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public CustomerAccountAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomerAccountAdapter.Holder(new TextView(context));
    }

    @Override
    public void onBindViewHolder(CustomerAccountAdapter.Holder holder, int position) {
        ItemCustomerDevice device = (ItemCustomerDevice) list.get(position);
        // A null last login adds nothing, so the row is the name alone. Otherwise it shows the
        // name, a newline, then the login.
        holder.name.setText(device.getDeviceName() + (device.getLastLoginOn() == null ? "" : "\n" + device.getLastLoginOn()));
        // A tap on another device asks before removing it from the account.
        holder.name.setOnClickListener(clickListener == null || device.isCurrent() ? null
                : v -> DialogHelper.showDeleteDialog(context, new MultiTaskAdapter(context, device, (byte) 7)));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
