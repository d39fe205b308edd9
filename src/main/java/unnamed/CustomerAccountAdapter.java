/*
 * Binds one RecyclerView row per list element, each row a bare TextView that shows the element's
 * service name.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lantevik.streambox.item.ItemCustomerIptv;

/** The customer dashboard's account list: one row per account, named. */
public final class CustomerAccountAdapter extends RecyclerView.Adapter<CustomerAccountAdapter.Holder> {
    public final Context context;
    /**
     * Held by reference, not copied: the RecyclerView sees changes only after the adapter's notify
     * calls, and every element must be an ItemCustomerIptv.
     */
    public final ArrayList list;

    public CustomerAccountAdapter(Context context, ArrayList list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No layout is inflated, so the row has the TextView's default styling and size.
        return new Holder(new TextView(context));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        // An element of any other type throws ClassCastException here.
        ItemCustomerIptv item = (ItemCustomerIptv) list.get(position);
        holder.name.setText(item.getServiceName());
    }

    @Override
    public final int getItemCount() {
        return list.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
