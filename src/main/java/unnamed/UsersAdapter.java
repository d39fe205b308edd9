/*
 * Binds each ItemUsers to a profile row: the name, an initial, the type in capitals, and the
 * server base when the row has a hint view. Taps pass the holder's current adapter position to the
 * listener, so the listener must range-check it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.util.ArrayList;
import java.util.Locale;

import lantevik.streambox.item.ItemUsers;

/** The users bound to this device: name, type and server; a tap hands the position to the listener. */
public final class UsersAdapter extends RecyclerView.Adapter<ViewHolderBase> {
    public final Context context;
    public final ArrayList<ItemUsers> users;
    public final IntListener listener;

    public UsersAdapter(Context context, ArrayList<ItemUsers> users, IntListener listener) {
        this.context = context;
        this.users = users;
        this.listener = listener;
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProfileViewHolder(StringUtil.inflate(parent, R.layout.row_users_profile, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        ProfileViewHolder row = (ProfileViewHolder) holder;
        ItemUsers user = users.get(position);
        // A null name shows as empty text with no initial, so substring is never called on an
        // empty string.
        String name = user.getUserName() == null ? "" : user.getUserName();
        row.nameView.setText(name);
        // Locale.ROOT keeps the casing the same on every device locale; for example "bob" gives
        // the initial "B".
        row.letterView.setText(name.isEmpty() ? "" : name.substring(0, 1).toUpperCase(Locale.ROOT));
        row.typeView.setText(user.getUserType() == null ? "" : user.getUserType().toUpperCase(Locale.ROOT));
        if (row.hintView != null) row.hintView.setText(user.getDnsBase());
        // Device-bound users are managed on the server, not removed here.
        row.deleteView.setVisibility(View.GONE);
        // The position is read at tap time rather than captured at bind time, so moved rows report
        // where they are now. It is -1 once the row has been removed.
        row.rippleView.setOnClickListener(view -> listener.onSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
