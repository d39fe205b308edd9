/*
 * Single-choice list of ItemRadioButton entries. Each row is a plain RadioButton, checked when its
 * item's id equals selectedId. A click stores that item's id and rebinds every row, which clears
 * the old check and sets the new one.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lantevik.streambox.item.ItemRadioButton;

/** The radio dialog's list: one button per item, the one with selectedId checked. */
public final class RadioAdapter extends RecyclerView.Adapter<RadioAdapter.Holder> {
    public int selectedId;
    public final Context context;
    /**
     * A raw list whose elements must be ItemRadioButton, because onBindViewHolder casts each of
     * them.
     */
    public final ArrayList list;

    public RadioAdapter(int selectedId, Context context, ArrayList list) {
        this.selectedId = selectedId;
        this.context = context;
        this.list = list;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new RadioButton(context));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        ItemRadioButton item = (ItemRadioButton) list.get(position);
        holder.button.setText(item.getName());
        holder.button.setChecked(item.getId() == selectedId);
        holder.button.setOnClickListener(v -> {
            selectedId = item.getId();
            // A full rebind is used because the previously checked row may be anywhere in the
            // list, not only on screen next to the clicked one.
            notifyDataSetChanged();
        });
    }

    @Override
    public final int getItemCount() {
        return list.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final RadioButton button;

        public Holder(RadioButton button) {
            super(button);
            this.button = button;
        }
    }
}
