/*
 * Works on the adapter's user list and its LocalDatabase.
 */
package unnamed;

import java.util.ArrayList;

import lantevik.streambox.item.ItemUsersDB;

/** Deletes the saved user at position, with its stored data, once the dialog is confirmed. */
public final class ProfileDeleteAction implements DeleteCallback {
    public final int position;
    public final ChannelAdapter3 adapter;

    public ProfileDeleteAction(int position, ChannelAdapter3 adapter) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onDelete() {
        ArrayList<ItemUsersDB> users = (ArrayList<ItemUsersDB>) adapter.activityOrProfiles;
        // A stale position outside the current list, e.g. 3 when only 3 users remain, is ignored.
        if (position < 0 || position >= users.size()) return;
        ((LocalDatabase) adapter.tvFlagOrDatabase).deleteUserData(users.get(position).getId());
        // The row leaves the list before notifyItemRemoved, so the adapter's count already matches
        // when the view updates.
        users.remove(position);
        adapter.notifyItemRemoved(position);
    }
}
