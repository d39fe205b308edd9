package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lantevik.streambox.item.ItemVideoDownload;

/** The downloaded videos, one titled row each; a click goes to the listener, a long press asks to delete. */
public final class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList items;
    public final TaggedHolder listener;
    public final LocalDatabase dbHelper;

    public DownloadAdapter(Context context, ArrayList items, TaggedHolder listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.dbHelper = new LocalDatabase(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(((ItemVideoDownload) items.get(position)).getName());
        holder.itemView.setOnClickListener(v -> listener.playDownload(holder.getBindingAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> {
            int p = holder.getBindingAdapterPosition();
            DialogHelper.showDeleteDialog(context, new CallbackHolder2(p, this, items.get(p))::deleteDownload);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
